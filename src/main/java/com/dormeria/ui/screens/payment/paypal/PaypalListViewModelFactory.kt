/*
 * Creates PaypalListViewModel through a new Dagger component built from the shared BaseComponent
 * and PaymentActionsComponent instances. isAssignableFrom accepts that class or any of its
 * supertypes; any other requested class throws IllegalStateException through error.
 */
package com.dormeria.ui.screens.payment.paypal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent

internal object PaypalListViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            modelClass.isAssignableFrom(PaypalListViewModel::class.java) -> {
                modelClass.cast(
                    DaggerPaypalComponent
                        .builder()
                        .baseComponent(BaseComponent.instance)
                        .paymentActionsComponent(PaymentActionsComponent.instance)
                        .build()
                        .paypalListViewModel()
                )!!
            }

            else -> error("Unknown ViewModel class $modelClass")
        }
}
