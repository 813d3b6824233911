/*
 * Dagger bindings mapping the default implementations to the view model type and the
 * available-discount-types action interface.
 */
package com.dormeria.feature.personal.discounts

import dagger.Binds
import dagger.Module

@Module
internal abstract class PersonalDiscountsViewModelModule {
    @Binds
    abstract fun viewModel(impl: DefaultPersonalDiscountsViewModel): PersonalDiscountsViewModel

    @Binds
    abstract fun provideGetAvailablePersonalDiscountTypesAction(
        impl: DefaultGetAvailablePersonalDiscountTypesAction,
    ): GetAvailablePersonalDiscountTypesAction
}
