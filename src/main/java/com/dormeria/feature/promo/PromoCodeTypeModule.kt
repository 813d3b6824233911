package com.dormeria.feature.promo

import dagger.Module
import dagger.Provides

/**
 * Puts the kind of promo code into the graph; one module instance per screen.
 */
@Module
class PromoCodeTypeModule(
    private val promoCodeType: PromoCodeType,
) {
    @Provides
    fun providePromoCodeType() = promoCodeType
}
