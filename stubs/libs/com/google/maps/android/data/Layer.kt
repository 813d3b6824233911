// Stand-in for android-maps-utils (com.google.maps.android.data): a set of features shown on or taken off a map together.
package com.google.maps.android.data

abstract class Layer {
    abstract fun addLayerToMap()

    abstract fun removeLayerFromMap()
}
