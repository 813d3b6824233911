/*
 * Makes the Places lookup available for injection. The API key comes from a string resource and is
 * bound under a named qualifier. The Places provider first sets up the Google Places SDK with the
 * context, that key and the injected locale, and then wraps a client that the SDK creates.
 */
package com.dormeria.lib.places.dagger

import android.content.Context
import android.content.res.Resources
import com.dormeria.R
import com.dormeria.lib.places.DefaultPlaces
import com.dormeria.lib.places.Places
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton
import com.google.android.libraries.places.api.Places as GooglePlacesSdk

private const val GOOGLE_API_KEY = "google_api_key"

@Module
class GoogleMapsPlacesModule {

    @Provides
    @Named(GOOGLE_API_KEY)
    @JvmName("provideGoogleApiKey\$lib_places_release")
    internal fun provideGoogleApiKey(resources: Resources): String = resources.getString(R.string.google_maps_api_key)

    /** Place texts come in the places locale. */
    @Provides
    @Singleton
    @JvmName("provideGooglePlacesProvider\$lib_places_release")
    internal fun provideGooglePlacesProvider(
        context: Context,
        @Named(GOOGLE_API_KEY) apiKey: String,
        locale: Locale,
    ): Places {
        // The SDK is initialized before createClient is called on it. The Singleton scope keeps
        // this setup to one run per component.
        GooglePlacesSdk.initialize(context, apiKey, locale)
        return DefaultPlaces(GooglePlacesSdk.createClient(context))
    }
}
