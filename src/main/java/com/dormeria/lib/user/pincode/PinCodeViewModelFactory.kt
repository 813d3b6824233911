/*
 * Each create call builds a whole new PinCodeViewModelComponent and takes the view model from it.
 * The phone number and usage go into a fresh PinCodeModule. The parent graphs come from their
 * static instances, so LifecycleComponent.instance must already be set, or the lateinit read
 * throws.
 */
package com.dormeria.lib.user.pincode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.lib.session.SessionActionsComponent
import com.dormeria.lifecycle.dagger.LifecycleComponent

internal class PinCodeViewModelFactory(
    private val phoneNumber: String,
    private val usage: PinCodeFragment.Usage,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: this factory only ever yields the PinCodeViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so a modelClass that PinCodeViewModel does not extend surfaces as
        // a ClassCastException where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return DaggerPinCodeViewModelComponent.builder()
            .pinCodeModule(PinCodeModule(phoneNumber, usage))
            .baseComponent(BaseComponent.instance)
            .lifecycleComponent(LifecycleComponent.instance)
            .sessionActionsComponent(SessionActionsComponent.instance)
            .build()
            .viewModel() as T
    }
}
