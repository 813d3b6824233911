package com.dormeria.ui.screens.main

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.dormeria.BaseComponent
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.click
import com.dormeria.testing.settle
import com.dormeria.testing.startSignedIn
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class AppWideDialogsTest {

    /** A version the backend no longer serves gets one update dialog that cannot be dismissed and leads to the app's page. */
    @Test
    fun outdatedVersionAsksForUpdate() {
        try {
            val app = startSignedIn { _, _ -> Backend.server.setMinimumClientVersion("99.0") }.app
            val dialog = app.awaitDialog("Update required")
            settle(1000)
            assertEquals(1, app.dialogsShowing("Update required").size)
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.click()
            assertEquals(Backend.server.baseUrl() + "legal/app", app.awaitStarted().dataString)
        } finally {
            Backend.server.setMinimumClientVersion("1.0.0")
        }
    }

    /** A device clock minutes off the server's is warned about, with a way to the date settings. */
    @Test
    fun clockOffsetIsWarnedAbout() {
        val app = App.signedIn()
        app.awaitScreen<RideCreationFragment>()
        // The server's Date header, as the app's interceptor hands it on, ten minutes ahead of the device.
        BaseComponent.instance.timeOffsetProvider().setReferenceTime(ZonedDateTime.now().plusMinutes(10))
        app.awaitDialog("Check the time on your device").click()
        assertEquals(Settings.ACTION_DATE_SETTINGS, app.awaitStarted().action)
    }

    /** Without Play services the security provider cannot update: coming back from their dialog checks again. */
    @Test
    fun playServicesProviderIsCheckedAgain() {
        val app = App.signedIn()
        app.awaitScreen<RideCreationFragment>()
        settle(500)
        val before = app.playServicesDialogs()
        shadowOf(app.activity).callOnActivityResult(509, Activity.RESULT_CANCELED, Intent())
        app.controller.pause().resume().postResume()
        await({ "another Play services dialog" }) { app.playServicesDialogs().takeIf { it > before } }
    }

    private fun App.dialogsShowing(title: String) =
        ShadowDialog.getShownDialogs().filter { it.isShowing && title in texts(it.window!!.decorView) }

    private fun App.awaitDialog(title: String) = await({ "dialog '$title'" }) { dialogsShowing(title).lastOrNull() as? AlertDialog }

    private fun App.awaitStarted(): Intent = await({ "an activity started" }) { shadowOf(activity).nextStartedActivity }

    private fun App.playServicesDialogs() =
        activity.supportFragmentManager.fragments.count { it.tag == "GooglePlayServicesErrorDialog" }
}
