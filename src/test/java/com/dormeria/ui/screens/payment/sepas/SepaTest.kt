/*
 * Tests the SEPA direct-debit list and its add form. The first test adds an account through
 * PaymentSteps, opens it from its row to request a mandate by e-mail and then deletes it. The
 * second fills the form, whose name and e-mail come prefilled, and saves once with an IBAN that is
 * refused and once with one that is taken.
 */
package com.dormeria.ui.screens.payment.sepas

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.dormeria.R
import com.dormeria.feature.payment.stripe.addsepa.AddStripeSepaFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.PaymentSteps.addMethod
import com.dormeria.testing.PaymentSteps.confirm
import com.dormeria.testing.PaymentSteps.findText
import com.dormeria.testing.PaymentSteps.menu
import com.dormeria.testing.PaymentSteps.methodsOnServer
import com.dormeria.testing.PaymentSteps.openPayments
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.PaymentSteps.tapMenu
import com.dormeria.testing.await
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SepaTest {
    /**
     * A fresh number per test instance keeps methodsOnServer to this test's methods.
     */
    private val phone = Backend.newPhoneNumber()

    private fun App.openSepa(): SepaListFragment {
        openPayments()
        tap("SEPA direct debit")
        return awaitScreen()
    }

    @Test
    fun theMandateIsRequestedByEmailAndTheAccountDeleted() {
        val app = App.signedIn(phone)
        addMethod("SEPA_DEBIT", "pm_sepa_debit_3000")
        val list = app.openSepa()
        val fab = list.requireView().findViewById<View>(R.id.floatingActionButton)
        app.tap("SEPA •••• 3000")
        // The add button stays hidden while an account exists and shows again after the deletion.
        assertEquals(View.GONE, fab.visibility)
        app.tap("Request SEPA mandate")
        // The started intent carries the mail intent in its EXTRA_INTENT extra; it is unwrapped
        // before its action, recipients and text are checked.
        val mail = await { shadowOf(app.activity).nextStartedActivity }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf("support@dormeria.localhost"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("SEPA •••• 3000"))
        app.tap("SEPA •••• 3000")
        app.tap("Delete")
        confirm()
        await { Unit.takeIf { fab.visibility == View.VISIBLE } }
        assertEquals(null, app.findText("SEPA •••• 3000"))
        assertEquals(emptyList<String>(), methodsOnServer(phone))
    }

    @Test
    fun anAccountWithAValidIbanIsAddedAndAnInvalidOneRefused() {
        val app = App.signedIn(phone)
        app.openSepa().requireView().findViewById<View>(R.id.floatingActionButton).performClick()
        val form = app.awaitScreen<AddStripeSepaFragment>().requireView()
        val iban = form.findViewById<EditText>(R.id.ibanEditText)
        // The name is awaited because it is filled in after the screen shows; the e-mail is then
        // read directly.
        await { form.findViewById<EditText>(R.id.nameEditText).text.toString().takeIf { it == "Alex Tester" } }
        assertEquals("alex@example.com", form.findViewById<EditText>(R.id.emailEditText).text.toString())
        // Saving needs the holder's name, e-mail and IBAN.
        assertFalse(app.menu().findItem(R.id.save).isEnabled)
        // This IBAN differs from the accepted one only in its last digit; saving it must show the
        // error and add nothing on the server.
        iban.setText("DE89370400440532013001")
        app.tapMenu(R.id.save)
        await { app.findText("Your IBAN is invalid.") }
        assertEquals(emptyList<String>(), methodsOnServer(phone))
        iban.setText("DE89370400440532013000")
        app.tapMenu(R.id.save)
        // A successful save returns to the list, which must then show the new account.
        app.awaitScreen<SepaListFragment>()
        await { app.findText("SEPA •••• 3000") }
        assertEquals(listOf("SEPA_DEBIT 3000"), methodsOnServer(phone))
    }
}
