package com.dormeria.feature.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent

class PromoCodeViewModelFactory(
    private val promoCodeType: PromoCodeType,
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: the promo code view model of the type is always built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DaggerPromoCodeViewModelComponent.builder()
            .promoCodeTypeModule(PromoCodeTypeModule(promoCodeType))
            .baseComponent(BaseComponent.instance)
            .build()
            .viewModel() as T
}
