/*
 * Single shared factory that builds the login view model from a new PhoneNumberComponent on every
 * create call.
 */
package com.dormeria.feature.user.login.phonenumber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent

internal object PhoneNumberViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: this factory only ever yields the PhoneNumberViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A mismatched request fails only where the caller uses the result, not here.
        @Suppress("UNCHECKED_CAST")
        return DaggerPhoneNumberComponent.builder()
            .baseComponent(BaseComponent.instance)
            .build()
            .phoneNumberViewModel() as T
    }
}
