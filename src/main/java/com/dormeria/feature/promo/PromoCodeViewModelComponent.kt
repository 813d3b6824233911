package com.dormeria.feature.promo

import com.dormeria.BaseComponent
import dagger.Component

/**
 * The kind of promo code comes from PromoCodeTypeModule.
 */
@Component(
    dependencies = [BaseComponent::class],
    modules = [PromoCodeTypeModule::class],
)
interface PromoCodeViewModelComponent {
    fun viewModel(): PromoCodeViewModel
}
