/*
 * Unscoped Dagger module: each injection reads Countries afresh from the context and makes a new
 * formatter.
 */
package com.dormeria.ui.formatters.phonenumber

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class PhoneNumberFormattersModule {

    @Provides
    fun provideCountries(context: Context): Countries = Countries.of(context)

    @Provides
    fun providePhoneNumberFormatter(): PhoneNumberFormatter = PhoneNumberFormatter()
}
