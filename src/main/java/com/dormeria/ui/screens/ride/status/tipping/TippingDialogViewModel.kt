/*
 * Declares the contract between the tipping dialog and its logic. Output streams give display
 * text, flags, analytics events and a one-shot result for the dialog to observe, and handler
 * methods receive the start, typing, button taps and payment choice. Concrete behaviour lives in
 * subclasses of this AutoDisposingViewModel.
 */
package com.dormeria.ui.screens.ride.status.tipping

import androidx.fragment.app.Fragment

import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.ui.utils.CallableTextItem

import io.reactivex.Observable
import io.reactivex.Single

abstract class TippingDialogViewModel : AutoDisposingViewModel() {
    abstract val firstButtonValue: Observable<TextRef>
    abstract val secondButtonValue: Observable<TextRef>
    abstract val thirdButtonValue: Observable<TextRef>
    abstract val chosenPaymentMethod: Observable<TextRef>
    abstract val customMinValue: Observable<TextRef>
    abstract val customTipValue: Observable<TextRef>
    abstract val tipButtonEnabled: Observable<Boolean>
    abstract val tipButtonText: Observable<TextRef>
    abstract val error: Observable<TextRef>
    /**
     * A Single, so it yields at most one result; the dialog dismisses itself on that value whether
     * it is true or false.
     */
    abstract val tippingDone: Single<Boolean>
    abstract val chosenPaymentMethodAnalyticsEvent: Observable<AnalyticsEvent>
    abstract val showPaymentMethodChooser: Observable<List<CallableTextItem>>
    abstract val fixedTipValue: Observable<FixedTipValueButton>
    abstract val isCustomInputErrorVisible: Observable<Boolean>
    abstract val customInputClear: Observable<Boolean>
    abstract val isLoading: Observable<Boolean>

    /**
     * Called once per view creation with the ride id taken from the dialog's arguments.
     */
    abstract fun onStart(rideId: String)
    abstract fun onCustomTipValueChanged(input: String)
    /**
     * Receives the dialog's parent fragment rather than the dialog itself.
     */
    abstract fun onSendTipButtonClicked(hostFragment: Fragment)
    abstract fun onFixedTipValueChosen(which: FixedTipValueButton)
    abstract fun onPaymentMethodClicked()
    abstract fun onChosenPaymentMethodChanged(chosen: PaymentMethod)
    abstract fun onCustomInputFocused()
}
