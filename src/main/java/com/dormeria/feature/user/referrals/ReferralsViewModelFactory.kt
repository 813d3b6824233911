/*
 * Each create call builds a fresh Dagger referrals component from the bootstrap and base
 * components and returns that component's view model.
 */
package com.dormeria.feature.user.referrals

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.lib.bootstrap.BootstrapComponent

/**
 * modelClass is ignored: this factory only ever yields the ReferralsViewModel.
 */
internal class ReferralsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked. Asking for a class the referrals view model does not extend
        // fails only where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return DaggerReferralsComponent.builder()
            .bootstrapComponent(BootstrapComponent.requireInstance())
            .baseComponent(BaseComponent.instance)
            .build()
            .referralsViewModel() as T
    }
}
