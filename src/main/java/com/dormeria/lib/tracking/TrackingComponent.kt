/*
 * Reading instance before it is assigned throws UninitializedPropertyAccessException, so tracking
 * needs the app component first.
 */
package com.dormeria.lib.tracking

interface TrackingComponent {
    fun trackingProvider(): TrackingProvider
    fun trackingConfiguration(): TrackingConfiguration

    companion object {
        /** Set by createAppComponent. */
        lateinit var instance: TrackingComponent
    }
}
