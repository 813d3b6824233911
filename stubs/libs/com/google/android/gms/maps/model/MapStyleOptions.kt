// Stand-in for the Google Maps SDK (com.google.android.gms.maps.model): a map style given as JSON.
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(internal val json: String) {
    companion object {
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resourceId: Int) =
            MapStyleOptions(context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() })
    }
}
