// Stand-in for the Google Maps SDK (com.google.android.gms.maps): told when a map is ready to use.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
