/*
 * Checks the environment switch on the login screen. A long press asks for a password. A wrong one
 * shows a toast and leaves the dialog closed. The right one offers a list of environments.
 * Choosing staging starts the ProcessPhoenix restart activity, and after restartApp both the
 * current environment and the login screen's label reflect staging.
 */
package com.dormeria.lib.environment

import android.widget.EditText
import com.dormeria.R
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.await
import com.dormeria.testing.awaitDialog
import com.dormeria.testing.click
import com.dormeria.testing.restartApp
import com.dormeria.testing.startAtLogin
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class EnvironmentSwitchTest {

    @Test
    fun switchRefusesAWrongPasswordAndRestartsInTheChosenEnvironment() {
        val app = startAtLogin()
        val switch = (app.screen as PhoneNumberFragment).binding.environmentSwitchView
        // Local helper: each call long-presses the switch, fills the password field of the dialog
        // that opens, and confirms it.
        fun enterPassword(password: String) {
            switch.performLongClick()
            val dialog = awaitDialog()
            dialog.findViewById<EditText>(R.id.passwordEditText)!!.setText(password)
            dialog.click()
        }

        enterPassword("guess")
        assertEquals(app.activity.getString(R.string.environment_switch_wrong_password), await { ShadowToast.getTextOfLatestToast() })
        // After the refusal, the password dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        enterPassword(app.activity.getString(R.string.environment_switch_password))
        val choice = awaitDialog()
        // The list position is looked up by name, so the test follows the order of
        // Environment.names.
        val staging = Environment.names.indexOf(Environment.STAGING)
        choice.listView.performItemClick(null, staging, staging.toLong())
        // Only the started component is checked here; the restart itself is simulated next.
        assertEquals(ProcessPhoenix::class.java.name, shadowOf(app.activity).nextStartedActivity.component?.className)
        // The process the restart starts uses the chosen environment.
        restartApp()
        assertEquals(Environment.STAGING, EnvironmentComponent.instance.currentEnvironment().name)
        // A fresh login screen shows the chosen environment's label.
        assertEquals("[Staging]", (startAtLogin().screen as PhoneNumberFragment).binding.environmentTextView.text.toString())
    }
}
