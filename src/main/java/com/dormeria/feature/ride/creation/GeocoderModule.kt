package com.dormeria.feature.ride.creation

import android.content.Context
import android.location.Geocoder
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
internal class GeocoderModule {
    /**
     * Addresses come back in the language the places search uses.
     */
    @Provides
    fun provideGeocoder(context: Context, locale: Locale): Geocoder = Geocoder(context, locale)
}
