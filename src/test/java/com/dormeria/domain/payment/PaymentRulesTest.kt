package com.dormeria.domain.payment

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.payment.models.PaymentMethod.Type.CARD
import com.dormeria.domain.payment.models.PaymentMethod.Type.CASH
import com.dormeria.domain.payment.models.PaymentMethod.Type.PAYPAL
import com.dormeria.domain.payment.models.PaymentMethod.Type.SEPA_DEBIT
import com.dormeria.domain.payment.models.PaymentMethod.Type.SERVICE_CREDITS
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction.PaymentSetup
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction.Result.Success
import com.dormeria.lib.environment.Environment
import com.dormeria.plugins.authorization.UserAuth
import com.dormeria.testing.AppTestRunner
import com.dormeria.testing.Backend
import com.dormeria.testing.restartApp
import com.dormeria.ui.screens.ride.status.actions.DefaultLoadPaymentSetupAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class PaymentRulesTest {
    private val actions get() = PaymentActionsComponent.instance

    /** The payment setup of booking and tipping, joined as the ride status graph joins it. */
    @Test
    fun thePreferredMethodIsTheLastChosenOneAmongThoseOffered() {
        val (token, id) = Backend.registerUser(Backend.newPhoneNumber())
        BaseComponent.instance.userAuthRepository().setUserAuth(UserAuth(token, id))
        val setup = DefaultLoadPaymentSetupAction(
            actions.getPaymentMethodTypesAction(), actions.getPaymentMethodsAction(), actions.findPreferredPaymentMethodAction(),
        )
        val offered = { purchase: PurchaseType -> (setup.perform(purchase).blockingGet() as Success).paymentSetup }
        // The only method offered is chosen: with nothing to choose from, no picker shows.
        assertEquals(PaymentSetup(listOf(PaymentMethod.Cash), PaymentMethod.Cash), offered(PurchaseType.RIDE))
        Backend.call("POST", "api/passenger/promo_codes", token, JSONObject().put("code", "2500-2500-2500-2500"))
        actions.savePreferredPaymentMethodAction()(PaymentMethod.ServiceCredits).blockingAwait()
        assertEquals(PaymentSetup(listOf(PaymentMethod.Cash, PaymentMethod.ServiceCredits), PaymentMethod.ServiceCredits), offered(PurchaseType.RIDE))
        // Credits don't buy credits: the preferred method is not offered there.
        assertEquals(PaymentSetup(emptyList(), null), offered(PurchaseType.SERVICE_CREDITS))
    }

    @Test
    fun eachProviderEnablesItsOwnTypes() {
        val types = { purchase: PurchaseType -> actions.getPaymentMethodTypesAction()(purchase).blockingGet() }
        // Production's provider pays through Stripe, which has no PayPal; cash pays rides only.
        assertEquals(setOf(CASH, SERVICE_CREDITS, CARD, SEPA_DEBIT), types(PurchaseType.RIDE))
        assertEquals(setOf(CARD, SEPA_DEBIT), types(PurchaseType.SERVICE_CREDITS))
        assertEquals(false, actions.isPurchaseOptionEnabledAction()(PAYPAL).blockingGet())
        // Staging's provider pays through LogPay, which offers PayPal too.
        restartApp(Environment.STAGING)
        assertEquals(setOf(CARD, SEPA_DEBIT, PAYPAL), types(PurchaseType.SERVICE_CREDITS))
        assertEquals(true, actions.isPurchaseOptionEnabledAction()(PAYPAL).blockingGet())
    }

    @Test
    fun moneyIsFormattedInItsCurrency() {
        val format = actions.formatMoneyAction()
        val context = RuntimeEnvironment.getApplication()
        assertEquals("€12.50", format(Money(1250, "EUR")).resolve(context))
        assertEquals("approx. €0.05", format(Money(5, "EUR"), approximate = true).resolve(context))
        assertThrows(IllegalArgumentException::class.java) { format(Money(100, "JPY")) }
    }
}
