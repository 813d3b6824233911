/*
 * Defines the contract between the personal discounts screen and its logic as Rx streams plus
 * input methods. The state streams feed the rendered content. The action streams (done, error,
 * confirm purchase, set up payment) are events the fragment reacts to. The fragment calls
 * onBuyDiscountClicked with the dialog's chosen discount and payment method and passes itself.
 */
package com.dormeria.feature.personal.discounts

import androidx.fragment.app.Fragment
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import kotlin.Unit
import se.gustavkarlsson.koptional.Optional

abstract class PersonalDiscountsViewModel : AutoDisposingViewModel() {
    abstract val items: Observable<List<PersonalDiscountItem>>
    abstract val progressBarVisibility: Observable<Boolean>
    abstract val selectedItem: Observable<Optional<PersonalDiscountItem>>
    abstract val buttonText: Observable<TextRef>
    abstract val buyButtonEnabled: Observable<Boolean>
    abstract val actionDone: Observable<Unit>
    abstract val actionShowError: Observable<TextRef>
    abstract val actionConfirmPurchase: Observable<List<PaymentMethodDialogData>>
    abstract val actionSetupPayment: Observable<Destination>

    abstract fun onSelectionChanged(selectedItem: PersonalDiscountItem)
    abstract fun onPurchaseClicked()
    abstract fun onBuyDiscountClicked(
        selectedDiscount: PersonalDiscountItem,
        paymentMethod: PaymentMethod,
        fragment: Fragment,
    )
}
