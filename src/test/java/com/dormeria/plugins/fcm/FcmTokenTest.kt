/*
 * Checks that a push token given to the messaging service reaches the stub backend for the
 * signed-in user. It also checks that the same token reaches another user who logs in after a
 * logout on the same app, with no new token. Each await polls the server, so these steps must run
 * in order.
 */
package com.dormeria.plugins.fcm

import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.lib.fcm.messaging.FcmMessagingService
import com.dormeria.testing.AccountSteps.logOutFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.logIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class FcmTokenTest {

    @Test
    fun aNewPushTokenReachesTheServerForEveryUserThatLogsIn() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.awaitScreen<RideCreationFragment>()
        // Calls onNewToken directly on a freshly created service, as the platform would.
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken("token-1")
        await({ "the token on the server" }) { Backend.server.fcmToken(phone)?.takeIf { it == "token-1" } }

        // The kept token goes to the next user too.
        val next = Backend.newPhoneNumber().also { Backend.registerUser(it) }
        app.logOutFromDrawer()
        app.logIn(next)
        await({ "the token for the next user" }) { Backend.server.fcmToken(next)?.takeIf { it == "token-1" } }
    }
}
