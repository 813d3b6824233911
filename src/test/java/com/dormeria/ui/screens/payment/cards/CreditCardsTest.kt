/*
 * Exercises the credit-card list of the payments section against the test backend. Cards are added
 * through PaymentSteps before the list is opened, removed through each row's delete button, and
 * entered through the card widget of the add screen. Every test ends by comparing methodsOnServer
 * for its own phone number with what the screen shows.
 */
package com.dormeria.ui.screens.payment.cards

import android.view.View
import com.dormeria.R
import com.dormeria.feature.payment.stripe.addcard.AddStripeCreditCardFragment
import com.dormeria.testing.App
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.PaymentSteps.addMethod
import com.dormeria.testing.PaymentSteps.confirm
import com.dormeria.testing.PaymentSteps.findText
import com.dormeria.testing.PaymentSteps.methodsOnServer
import com.dormeria.testing.PaymentSteps.openPayments
import com.dormeria.testing.PaymentSteps.tap
import com.dormeria.testing.PaymentSteps.tapMenu
import com.dormeria.testing.PaymentSteps.token
import com.dormeria.testing.await
import com.dormeria.testing.settle
import com.stripe.android.view.CardMultilineWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CreditCardsTest {
    /**
     * A new number for each test, since JUnit builds a new instance per test method, so
     * methodsOnServer sees only the methods this test added.
     */
    private val phone = Backend.newPhoneNumber()

    private fun App.openCards(): CreditCardListFragment {
        openPayments()
        tap("Credit cards")
        return awaitScreen()
    }

    @Test
    fun aCardIsListedAndDeleted() {
        val app = App.signedIn(phone)
        addMethod("CARD", "pm_card_visa")
        addMethod("CARD", "pm_card_mastercard")
        app.openCards()
        // Waits for the card's text, steps to its parent row and clicks that row's delete button;
        // confirm() then answers the dialog.
        val delete = { card: String -> (await { app.findText(card) }.parent as View).findViewById<View>(R.id.deleteButton).performClick() }
        // A card removed elsewhere meanwhile: the backend's answer is shown.
        Backend.call("DELETE", "api/passenger/payment_methods/pm_card_mastercard", token(), null)
        delete("Mastercard •••• 4444")
        confirm()
        await { app.findText("This payment method does not exist.") }
        delete("Visa •••• 4242")
        confirm()
        // takeIf turns the card's absence into a non-null Unit, which is what await waits for.
        await { Unit.takeIf { app.findText("Visa •••• 4242") == null } }
        assertEquals(emptyList<String>(), methodsOnServer(phone))
    }

    @Test
    fun aCardEnteredInTheWidgetIsAddedAndAnIncompleteOneRefused() {
        val app = App.signedIn(phone)
        app.openCards().requireView().findViewById<View>(R.id.floatingActionButton).performClick()
        val screen = app.awaitScreen<AddStripeCreditCardFragment>()
        val widget = await { screen.requireView().findViewById<CardMultilineWidget>(R.id.stripeCardWidget) }
        val save = { app.tapMenu(R.id.save) }
        widget.setCardNumber("4242424242424242")
        widget.setExpiryDate(12, 2034)
        // Number and expiry without a CVC: saving must keep the add screen and send nothing to the
        // server.
        save()
        settle()
        assertEquals(screen, app.screen)
        assertEquals(emptyList<String>(), methodsOnServer(phone))
        widget.setCvcCode("123")
        save()
        app.awaitScreen<CreditCardListFragment>()
        await { app.findText("Visa •••• 4242") }
        assertEquals(listOf("CARD 4242"), methodsOnServer(phone))
    }
}
