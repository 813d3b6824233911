// Stand-in for the Google Maps SDK (com.google.android.gms.maps): a camera move, resolved against the map it is applied to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val positionOn: (GoogleMap) -> CameraPosition)
