package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.feature.ride.creation.widgets.CallableTextItem
import com.dormeria.textref.TextRef
import io.reactivex.Observable

/**
 * The fare of the offered ride and the choice of the payment method it is paid with.
 */
interface PaymentSelectionDelegate {
    val fare: Observable<TextRef>
    val paymentMethodSelectorVisible: Observable<Boolean>
    val actionShowPaymentSelectionDialog: Observable<List<CallableTextItem>>

    fun onPaymentMethodSelectorClicked()
}

internal sealed class PaymentSelectionChange {
    data class PaymentSetupLoaded(val paymentSetup: LoadPaymentSetupAction.PaymentSetup) : PaymentSelectionChange()

    data class PaymentSetupFailed(val userMessage: TextRef?) : PaymentSelectionChange()

    object OnPaymentMethodSelectorClicked : PaymentSelectionChange()

    data class OnPaymentMethodSelected(val paymentMethod: PaymentMethod) : PaymentSelectionChange()
}

internal sealed class PaymentSelectionAction : Action {
    /**
     * Emitted when a charged ride is offered and its payment methods are still unknown.
     */
    object LoadPaymentSetup : PaymentSelectionAction()

    data class StorePaymentMethod(val paymentMethod: PaymentMethod) : PaymentSelectionAction()

    sealed class Signal : PaymentSelectionAction() {
        data class ShowPaymentsDialogSignal(val items: List<CallableTextItem>) : Signal()
    }
}
