package com.dormeria.feature.user.privacy.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.feature.user.privacy.UserPrivacyViewModel
import com.dormeria.marketing.MarketingComponent
import dagger.Component

/**
 * The privacy view model with its seven delegates, each a prime of one composite knot.
 */
@Component(
    dependencies = [BaseComponent::class, MarketingComponent::class],
    modules = [CommonsModule::class],
)
internal interface UserPrivacyViewModelComponent {
    fun viewModel(): UserPrivacyViewModel
}

/**
 * modelClass is ignored: the factory only ever yields the UserPrivacyViewModel.
 */
internal object UserPrivacyViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DaggerUserPrivacyViewModelComponent.builder()
            .baseComponent(BaseComponent.instance)
            .marketingComponent(MarketingComponent.instance)
            .build()
            .viewModel() as T
    }
}
