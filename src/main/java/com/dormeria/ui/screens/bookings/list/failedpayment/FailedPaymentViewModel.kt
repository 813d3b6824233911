package com.dormeria.ui.screens.bookings.list.failedpayment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.dormeria.ui.screens.bookings.list.BookingListItem
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * The rides whose payment failed and paying them all at once.
 */
abstract class FailedPaymentViewModel : AutoDisposingViewModel() {
    /** True while a payment method is chosen. */
    abstract val showPay: Observable<Boolean>
    abstract val enableViews: Observable<Boolean>

    /** The chosen payment method, absent while there is none to choose. */
    abstract val showPayBy: Observable<Optional<String>>
    abstract val showAddPaymentMethod: Observable<Boolean>
    abstract val paymentAmount: Observable<TextRef>
    abstract val failedRidesCount: Observable<Int>
    abstract val failedRides: Observable<List<BookingListItem>>
    abstract val showLoading: Observable<Boolean>
    abstract val actionNavigateToRideStatus: Observable<String>
    abstract val actionShowPaymentMethods: Observable<List<PaymentMethodOption>>

    /** A message and whether paying again is offered with it. */
    abstract val actionShowMessage: Observable<Pair<TextRef, Boolean>>

    /** Everything is paid. */
    abstract val actionCloseView: Observable<Unit>

    /** The bank wants the payment confirmed; to run from the fragment. */
    abstract val actionStripe3DSecure: Observable<suspend Fragment.() -> Unit>

    abstract fun onRideClicked(clickEvent: ClickEvent)
    abstract fun onPayClicked(fragment: Fragment)
    abstract fun onPayByClicked()
    abstract fun onPaymentMethodSelected(option: PaymentMethodOption)

    /** Loads everything again, e.g. after a payment method was added. */
    abstract fun reloadNewPaymentMethods()

    /** Hands an activity result on, which may be the outcome of confirming a payment. */
    abstract fun onStripeResult(requestCode: Int, data: Intent?)
}
