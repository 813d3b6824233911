/*
 * Checks the privacy screen reached from the account drawer. One tap on each switch must reach the
 * backend as a true user flag. With system notifications turned off, the screen must show a note
 * that opens the app's notification settings. Notifications are disabled through the shadow
 * NotificationManager before the screen opens.
 */
package com.dormeria.feature.user.privacy

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.ui.widgets.NavigationViewItemId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UserPrivacyTest {

    @Test
    fun privacyTogglesPersistOnTheServer() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        app.awaitScreen<RideCreationFragment>()
        // The system does not let the app notify.
        shadowOf(app.activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        app.openFromDrawer(NavigationViewItemId.ACCOUNT)
        app.clickCompose("Privacy settings")
        val view = app.awaitScreen<UserPrivacyFragment>().requireView()

        // The usage data goes as a user flag, the promotions as a marketing choice.
        for ((switch, flag) in listOf(R.id.trackingSwitch to "tracking_enabled", R.id.marketingSwitch to "marketing_enabled")) {
            // isShown is true only when the view and all its ancestors are visible, so the click
            // waits until the switch is actually displayed.
            await { view.findViewById<View>(switch).takeIf { it.isShown } }.performClick()
            // A single tap must make the flag true on the server, so each switch is expected to
            // start off.
            await({ "$flag on the server" }) { Backend.server.user(phone)!![flag].takeIf { it == true } }
        }
        // Promotions by notification need the system's consent: the note leads to its setting.
        await { view.findViewById<View>(R.id.marketingNotificationsDisabled).takeIf { it.isShown } }.performClick()
        // Takes the next intent from Robolectric's record of started activities; only its action
        // is compared.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
    }
}
