/*
 * Checks logout from the navigation drawer against the stored login. The logout button is tapped
 * twice on the ride-creation screen. The first confirmation is answered with the negative button
 * and must leave both the screen and the stored user auth in place. The second is confirmed with
 * the default click and must lead to the phone-number screen.
 */
package com.dormeria.ui.screens.main

import android.content.DialogInterface
import androidx.core.view.GravityCompat
import com.dormeria.BaseComponent
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.click
import com.dormeria.testing.restartApp
import com.dormeria.testing.settle
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DrawerLogoutTest {

    @Test
    fun logoutFromTheDrawerReturnsToTheLoginAndClearsTheStoredLogin() {
        val app = App.signedIn()
        app.awaitScreen<RideCreationFragment>()
        app.activity.binding.drawerLayout.openDrawer(GravityCompat.START)
        val logout = app.activity.binding.navigationView.binding.logoutButton

        // Cancelling keeps the user logged in.
        logout.performClick()
        awaitDialog().click(DialogInterface.BUTTON_NEGATIVE)
        settle()
        assertTrue(app.screen is RideCreationFragment)
        assertNotNull(BaseComponent.instance.userAuthRepository().getUserAuthValue())

        logout.performClick()
        awaitDialog().click()
        app.awaitScreen<PhoneNumberFragment>()
        // The stored value is checked only after restartApp, so the test passes only when logging
        // out also cleared what the repository reads on a new start.
        restartApp()
        assertNull(BaseComponent.instance.userAuthRepository().getUserAuthValue())
    }
}
