/*
 * Closed set of outcomes for the credits screen: load results, selection changes, the primary
 * action, purchase results and payment-setup results.
 */
package com.dormeria.ui.screens.payment.credits

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiOfferedCreditPackage
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef

internal sealed class Change {
    object Init : Change() {
        /**
         * Success and Error sit inside Init by name only; they extend Change, not Init, which is
         * an object.
         */
        data class Success(
            val paymentTypes: List<PaymentMethod>,
            val packages: List<ApiOfferedCreditPackage>,
        ) : Change()

        /**
         * The message may be null here, unlike the purchase Error below.
         */
        data class Error(val message: TextRef?) : Change()
    }

    data class ChangeSelection(val newSelection: ApiOfferedCreditPackage) : Change()

    object PrimaryAction : Change()

    data class BuyPackage(
        val selectedPackage: ApiOfferedCreditPackage,
        val paymentMethod: PaymentMethod,
        val fragment: Fragment,
    ) : Change() {
        object Success : Change()

        data class Error(val message: TextRef) : Change()
    }

    sealed class SetupPayment : Change() {
        /**
         * Only Navigate is a SetupPayment subtype; Error and NoConenction extend Change directly.
         */
        object Error : Change()
        object NoConenction : Change()
        data class Navigate(val destination: Destination) : SetupPayment()
    }
}
