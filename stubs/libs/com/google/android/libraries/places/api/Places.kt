// Stand-in for Google Places (com.google.android.libraries.places.api): set up once, then hands out clients.
package com.google.android.libraries.places.api

import android.content.Context
import android.location.Geocoder
import com.google.android.libraries.places.api.net.GeocoderPlacesClient
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.Locale

/** Clients answer from Android's [Geocoder], in the locale given at initialisation. */
object Places {
    @Volatile
    private var locale: Locale? = null

    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String, locale: Locale?) {
        require(apiKey.isNotEmpty()) { "API Key must not be empty." }
        this.locale = locale
        initialized = true
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(initialized) { "Places must be initialized first." }
        return GeocoderPlacesClient(Geocoder(context, locale ?: Locale.getDefault()))
    }
}
