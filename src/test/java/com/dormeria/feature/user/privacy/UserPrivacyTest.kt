package com.dormeria.feature.user.privacy

import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.ui.widgets.NavigationViewItemId
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class UserPrivacyTest {

    @Test
    fun privacyTogglesPersistOnTheServer() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.ACCOUNT)
        app.clickCompose("Privacy settings")
        val view = app.awaitScreen<UserPrivacyFragment>().requireView()

        // The usage data goes as a user flag, the promotions as a marketing choice.
        for ((switch, flag) in listOf(R.id.trackingSwitch to "tracking_enabled", R.id.marketingSwitch to "marketing_enabled")) {
            await { view.findViewById<android.view.View>(switch).takeIf { it.isShown } }.performClick()
            await({ "$flag on the server" }) { Backend.server.user(phone)!![flag].takeIf { it == true } }
        }
    }
}
