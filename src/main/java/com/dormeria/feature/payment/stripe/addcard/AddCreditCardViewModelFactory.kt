/*
 * Gives ViewModelProvider the card view model of a new Stripe payment component; the cast fails if
 * a different class is requested.
 */
package com.dormeria.feature.payment.stripe.addcard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.feature.payment.stripe.StripePaymentComponent

class AddCreditCardViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(StripePaymentComponent.create().addCreditCardViewModel())!!
}
