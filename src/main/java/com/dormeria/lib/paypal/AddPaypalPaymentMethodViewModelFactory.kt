/*
 * Saved-state view model factory that builds a new Dagger component for each view model it
 * creates. The component receives the screen's SavedStateHandle along with the shared base and
 * payment action components.
 */
package com.dormeria.lib.paypal

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent

/** Builds the view model with the saved state of [owner]. */
internal class AddPaypalPaymentMethodViewModelFactory(owner: SavedStateRegistryOwner) :
    AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * The handle given here is the one the view model stores its state in. cast throws if
     * modelClass is not a supertype of the built view model, and !! turns the nullable result of
     * cast into the return type.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        modelClass.cast(
            DaggerAddPaypalViewModelComponent.builder()
                .savedStateHandleModule(SavedStateHandleModule(handle))
                .baseComponent(BaseComponent.instance)
                .paymentActionsComponent(PaymentActionsComponent.instance)
                .build()
                .addPaypalViewModel()
        )!!
}
