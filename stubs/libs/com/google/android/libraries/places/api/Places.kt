// Stand-in for Google Places (com.google.android.libraries.places.api): set up once, then hands out clients.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.ServerPlacesClient
import java.util.Locale

/**
 * Clients ask the places service of this machine: the stub server, at the app's `api_base_url`
 * (the place of Google's servers, which can't be had here).
 */
object Places {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context, apiKey: String, locale: Locale?) {
        require(apiKey.isNotEmpty()) { "API Key must not be empty." }
        initialized = true
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(initialized) { "Places must be initialized first." }
        return ServerPlacesClient(context.getString(context.resources.getIdentifier("api_base_url", "string", context.packageName)))
    }
}
