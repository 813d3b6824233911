package com.dormeria.ui.screens.permissions

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.provider.Settings
import android.content.pm.PackageManager
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.await
import com.dormeria.testing.restart
import com.dormeria.testing.startSignedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PermissionRationaleTest {

    /** OK asks the system for the location; once granted, the start goes on to ride creation. */
    @Test
    fun grantingGoesOn() {
        val app = startSignedIn(location = false).app
        app.awaitScreen<PermissionRationaleFragment>().binding.okButton.performClick()
        val asked = app.answerPermission(granted = true)
        assertEquals(setOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), asked.toSet())
        app.awaitScreen<RideCreationFragment>()
    }

    /** With location switched off, granting opens the location settings; coming back leaves the screen. */
    @Test
    fun locationSwitchedOffOpensItsSettings() {
        val app = startSignedIn(location = false).app
        shadowOf(app.activity.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        app.awaitScreen<PermissionRationaleFragment>().binding.okButton.performClick()
        app.answerPermission(granted = true)
        fun settingsOpened() = generateSequence { shadowOf(app.activity).nextStartedActivity }.firstOrNull { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS }
        await({ "the location settings" }) { settingsOpened() }
        // They open once.
        assertEquals(null, settingsOpened())
        assertEquals(1, shadowOf(app.activity).lastIntentSenderRequest.requestCode)
        shadowOf(app.activity).callOnActivityResult(1, Activity.RESULT_CANCELED, null)
        app.awaitScreen<RideCreationFragment>()
    }

    /** A refusal leaves the screen and the rationale is not offered again. */
    @Test
    fun refusalIsNotAskedAgain() {
        val app = startSignedIn(location = false).app
        app.awaitScreen<PermissionRationaleFragment>().binding.okButton.performClick()
        app.answerPermission(granted = false)
        app.awaitScreen<RideCreationFragment>()
        app.restart().awaitScreen<RideCreationFragment>()
    }

    /** "Later" asks nothing, leaves the screen and is not offered again. */
    @Test
    fun laterIsNotAskedAgain() {
        val app = startSignedIn(location = false).app
        app.awaitScreen<PermissionRationaleFragment>().binding.laterButton.performClick()
        app.awaitScreen<RideCreationFragment>()
        assertEquals(null, shadowOf(app.activity).lastRequestedPermission)
        app.restart().awaitScreen<RideCreationFragment>()
    }

    /** Answers the system's permission request as the user does; returns the permissions asked for. */
    private fun App.answerPermission(granted: Boolean): Array<String> {
        val request = await({ "a permission request" }) { shadowOf(activity).lastRequestedPermission }
        if (granted) App.allowLocation()
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        return request.requestedPermissions
    }
}
