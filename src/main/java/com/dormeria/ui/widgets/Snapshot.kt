/*
 * Bundles a zoom level, a map coordinate and a distance into one immutable value.
 */
package com.dormeria.ui.widgets

import com.google.android.gms.maps.model.LatLng

private data class Snapshot(val zoom: Float, val latLng: LatLng, val distance: Float)
