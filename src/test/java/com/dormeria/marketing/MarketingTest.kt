/*
 * Checks that logging in sets up Airship for the user's id and that logging out from the drawer
 * clears Airship's named user.
 */
package com.dormeria.marketing

import com.dormeria.testing.AccountSteps.logOutFromDrawer
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.logIn
import com.dormeria.testing.startAtLogin
import com.urbanairship.UAirship
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MarketingTest {

    /** The named user Airship is set up for, while it may notify; null when it is not. */
    private fun airshipUser(): String? =
        UAirship.takeIf { it.isFlying() }?.shared()?.takeIf { it.pushManager.userNotificationsEnabled }?.contact?.namedUserId

    @Test
    fun loginAndLogoutReachTheMarketingSdk() {
        val phone = Backend.newPhoneNumber()
        val (_, userId) = Backend.registerUser(phone, marketing = true)
        val app = startAtLogin()
        app.logIn(phone)
        await({ "Airship set up for $userId" }) { airshipUser()?.takeIf { it == userId } }

        app.logOutFromDrawer()
        // Both checks are needed: airshipUser() is already null once notifications are off, so the
        // contact's own id must be cleared too.
        await({ "Airship taken down" }) { UAirship.shared().takeIf { airshipUser() == null && it.contact.namedUserId == null } }
    }
}
