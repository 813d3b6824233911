/*
 * Checks that granting in the marketing primer stores the opt-in on the backend, enables
 * notifications and sets up Airship, whose inbox then receives the user's message.
 */
package com.dormeria.marketing.primer

import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.startSignedIn
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class MarketingPrimerTest {

    /** Opting in reaches the backend and sets up Airship for this user: its inbox arrives. */
    @Test
    fun optInReachesMarketing() {
        // A message is queued for the user at start, so its arrival in the inbox shows that
        // Airship was set up for this user.
        val user = startSignedIn(marketing = null) { phone, _ -> Backend.server.sendMarketingMessage(phone, "Spring offer", "Ride for less.") }
        user.app.awaitScreen<MarketingPrimerFragment>().binding.grantButton.performClick()
        user.app.awaitScreen<RideCreationFragment>()
        assertEquals(true, Backend.server.user(user.phone)!!["marketing_enabled"])
        // The wait is needed because the inbox fills some time after ride creation shows.
        await({ "the user's inbox" }) { MessageCenter.shared().inbox.messages.firstOrNull { it.title == "Spring offer" } }
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
    }
}
