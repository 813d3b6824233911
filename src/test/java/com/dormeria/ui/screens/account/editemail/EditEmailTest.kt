/*
 * Drives the account screen's e-mail editor in the app under test against the test backend. A
 * malformed address keeps save disabled, a new address is stored unconfirmed on the server and
 * shown with a prompt to confirm it, and a blank one removes the address. editEmail opens the
 * editor from the address shown, waits for the field to load it, types the new value and checks
 * the save button before clicking it.
 */
package com.dormeria.ui.screens.account.editemail

import android.widget.Button
import android.widget.EditText
import com.dormeria.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.testing.AccountSteps.clickCompose
import com.dormeria.testing.AccountSteps.composeTexts
import com.dormeria.testing.AccountSteps.openFromDrawer
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.await
import com.dormeria.testing.settle
import com.dormeria.ui.screens.account.manage.ManageAccountFragment
import com.dormeria.ui.widgets.NavigationViewItemId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EditEmailTest {

    /** Opens the e-mail editor from the account screen's [shown] address, enters [email] and saves when it can. */
    private fun App.editEmail(shown: String, email: String, saves: Boolean = true) {
        clickCompose(shown)
        val view = awaitScreen<EditEmailFragment>().requireView()
        val field = view.findViewById<EditText>(R.id.emailTextField)
        val save = view.findViewById<Button>(R.id.updateButton)
        // Waits until the field holds the address the account screen showed, so the edit starts
        // from the loaded value.
        await { field.text.toString().takeIf { it == shown } }
        field.setText(email)
        // Gives validation time to update the button before its enabled state is asserted.
        settle(200)
        assertEquals(saves, save.isEnabled)
        if (saves) save.performClick()
    }

    @Test
    fun aNewEmailShowsAsUnconfirmed() {
        val phone = Backend.newPhoneNumber()
        val app = App.signedIn(phone)
        // The first address is confirmed on the server, so the confirmation prompt expected later
        // can only belong to the changed address.
        Backend.server.confirmEmail(phone)
        app.awaitScreen<RideCreationFragment>()
        app.openFromDrawer(NavigationViewItemId.ACCOUNT)
        // An address with no top-level part leaves save disabled; back then leaves the editor
        // without saving.
        app.editEmail("alex@example.com", "alex@example", saves = false)
        app.activity.onBackPressed()

        app.editEmail("alex@example.com", "robin@example.org")
        app.awaitScreen<ManageAccountFragment>()
        assertEquals(listOf("robin@example.org", false), Backend.server.user(phone)!!.let { listOf(it["email"], it["email_confirmed"]) })
        await { app.composeTexts().takeIf { it.containsAll(listOf("robin@example.org", "Please confirm your email address")) } }

        // The provider does not require an address: a blank one removes it.
        app.editEmail("robin@example.org", "")
        // After a blank address is saved, the placeholder shows and the confirmation prompt must
        // be gone as well.
        await { app.composeTexts().takeIf { "No email address provided" in it && "Please confirm your email address" !in it } }
        assertEquals(null, Backend.server.user(phone)!!["email"])
    }
}
