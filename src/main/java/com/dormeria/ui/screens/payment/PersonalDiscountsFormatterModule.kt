/*
 * Dagger module binding DefaultPersonalDiscountsFormatter as the PersonalDiscountsFormatter, so
 * injecting the interface yields that @Inject-constructed class.
 */
package com.dormeria.ui.screens.payment

import dagger.Binds
import dagger.Module

@Module
internal abstract class PersonalDiscountsFormatterModule {
    @Binds
    internal abstract fun providePersonalDiscountsFormatter(
        impl: DefaultPersonalDiscountsFormatter
    ): PersonalDiscountsFormatter
}
