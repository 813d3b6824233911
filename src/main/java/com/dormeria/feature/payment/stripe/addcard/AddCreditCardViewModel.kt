package com.dormeria.feature.payment.stripe.addcard

import android.content.Intent
import androidx.fragment.app.Fragment
import com.dormeria.lib.event.Consumable
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import com.stripe.android.model.CardParams
import io.reactivex.Observable
import io.reactivex.Single

abstract class AddCreditCardViewModel : AutoDisposingViewModel() {
    abstract val error: Observable<TextRef>

    /** The step that confirms the card with Stripe; it runs with the screen as receiver. */
    abstract val stripeConfirmSetup: Observable<suspend Fragment.() -> Unit>
    abstract val inputsEnabled: Observable<Boolean>
    abstract val processFinished: Observable<Unit>
    abstract val loadingVisible: Observable<Boolean>

    /** Stripe is set up, so its card widget can be shown. */
    abstract val stripeInit: Single<Consumable<Unit>>

    abstract fun onSaveClicked(cardParams: CardParams)

    /** The activity result of the Stripe confirmation. */
    abstract fun onStripeResult(requestCode: Int, data: Intent?)
}
