/*
 * Lets code that is not injected reach the Places lookup through the static instance.
 */
package com.dormeria.lib.places.dagger

import com.dormeria.lib.places.Places

interface PlacesComponent {
    fun places(): Places

    companion object {
        /** Set by createAppComponent. */
        lateinit var instance: PlacesComponent
    }
}
