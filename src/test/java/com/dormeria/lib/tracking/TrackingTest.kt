/*
 * Shadows Firebase Analytics so every logged event name is recorded before the real call runs, and
 * checks that a tap reaches it only after the user enables tracking. The test starts with tracking
 * off, taps the menu and expects nothing. It then turns tracking on in the privacy settings, waits
 * for the backend to save it, goes back and taps again, expecting exactly one event.
 */
package com.dormeria.lib.tracking

import android.os.Bundle
import android.view.View
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.user.privacy.UserPrivacyFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.startSignedIn
import com.dormeria.ui.widgets.NavigationViewItemId
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Firebase Analytics as served, noting the name of every event it is given. */
@Implements(FirebaseAnalytics::class)
class RecordingFirebaseAnalytics {
    /**
     * Robolectric injects the instance being shadowed here.
     */
    @RealObject
    private lateinit var real: FirebaseAnalytics

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        events += name
        // The @Direct reflector calls the real logEvent and skips this shadow, so the call does
        // not recurse.
        reflector(Real::class.java, real).logEvent(name, params)
    }

    @ForType(FirebaseAnalytics::class)
    interface Real {
        @Direct
        fun logEvent(name: String, params: Bundle?)
    }

    companion object {
        /**
         * Static and shared by every instance; tests clear it before the steps they check.
         */
        val events = mutableListOf<String>()
    }
}

@RunWith(AppTestRunner::class)
@Config(shadows = [RecordingFirebaseAnalytics::class])
class TrackingTest {

    private fun App.tapMenu() {
        awaitScreen<RideCreationFragment>().requireView().findViewById<View>(R.id.menuButton).performClick()
    }

    @Test
    fun aTapsEventReachesTheProviderOnlyWhileTheUserAllowsTracking() {
        val user = startSignedIn(tracking = false)
        val app = user.app
        // Clearing drops any events logged during start-up, so only the tap below counts.
        RecordingFirebaseAnalytics.events.clear()
        app.tapMenu()
        assertEquals(emptyList<String>(), RecordingFirebaseAnalytics.events)

        app.openFromDrawer(NavigationViewItemId.ACCOUNT)
        app.clickCompose("Privacy settings")
        app.awaitScreen<UserPrivacyFragment>().requireView().findViewById<View>(R.id.trackingSwitch).performClick()
        // The wait lasts until the backend stores the change, so the second tap is not made before
        // the setting is saved.
        await { Backend.server.user(user.phone)!!["tracking_enabled"].takeIf { it == true } }
        // Two backs leave the privacy and account screens for ride creation.
        repeat(2) { app.activity.onBackPressed() }
        app.tapMenu()
        assertEquals(listOf("A_setRoute_menu_fab_tap"), RecordingFirebaseAnalytics.events)
    }
}
