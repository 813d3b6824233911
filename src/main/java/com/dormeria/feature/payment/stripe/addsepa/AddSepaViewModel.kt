package com.dormeria.feature.payment.stripe.addsepa

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.feature.payment.stripe.StripePaymentComponent
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class AddSepaViewModel protected constructor() : AutoDisposingViewModel() {
    abstract val inputsEnabled: Observable<Boolean>
    abstract val name: Observable<String>
    abstract val email: Observable<String>
    abstract val iban: Observable<String>
    abstract val mandateText: Observable<TextRef>
    abstract val saveButtonEnabled: Observable<Boolean>
    abstract val loadingVisible: Observable<Boolean>

    /** A step that needs the screen, e.g. Stripe's confirmation of the account. */
    abstract val actionBorrowFragment: Observable<suspend (Fragment) -> Unit>
    abstract val actionShowError: Observable<TextRef>
    abstract val actionComplete: Observable<Unit>

    abstract fun nameValueUpdated(value: String)
    abstract fun emailValueUpdated(value: String)
    abstract fun ibanValueUpdated(value: String)
    abstract fun onSaveClicked()

    /** The activity result of the Stripe confirmation. */
    abstract fun onSepaConfirmed(requestCode: Int, data: Intent?)

    companion object {
        /** The view model of the screen, built by the Stripe payment component. */
        operator fun invoke(): AddSepaViewModel = StripePaymentComponent.create().addSepaViewModel()
    }
}
