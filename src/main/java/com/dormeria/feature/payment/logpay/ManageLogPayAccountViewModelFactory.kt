/*
 * Lets ViewModelProvider build the account view model for a given redirection.
 */
package com.dormeria.feature.payment.logpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.feature.payment.logpay.account.LogPayRedirection

class ManageLogPayAccountViewModelFactory(private val redirection: LogPayRedirection) : ViewModelProvider.Factory {
    /**
     * modelClass.cast throws if the built view model is not of the requested class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(LogPayComponent.create().logPayAccountViewModelFactory().create(redirection))!!
}
