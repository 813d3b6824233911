package com.dormeria.dagger

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.dormeria.api.service.IokiService
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.plugins.userlanguage.LanguageUpdater
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
class LanguageModule {

    /** The locale the device is set to. */
    @Provides
    @Device
    fun provideDeviceLocale(context: Context): Locale = context.currentLocale()

    /** The locale place names, addresses and product texts are asked for in. */
    @Provides
    fun providePlacesLocale(context: Context): Locale = context.currentLocale()

    @Provides
    fun provideLanguageUpdater(userAuthRepository: UserAuthRepository, iokiService: IokiService): LanguageUpdater =
        LanguageUpdater(userAuthRepository, iokiService)

    private fun Context.currentLocale(): Locale =
        ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
}
