/*
 * Dagger module that supplies singleton location services: a fused location client and a settings
 * client from Play services, a LocationRequest built from the constructor's priority and
 * intervals, and a MyLocationProvider that combines the permission action, the fused client and
 * that request. Different defaults are set by passing other values when the module is created.
 */
package com.dormeria.lib.location

import android.app.Application
import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.dormeria.lib.location.actions.GetLocationPermissionAction
import dagger.Module
import dagger.Provides
import java.time.Duration
import javax.inject.Singleton

/**
 * By default the fastest interval is half the interval in whole seconds, using integer division,
 * so the 5 s default gives 2 s and any interval under 2 s gives zero.
 */
@Module
class LocationModule(
    private val priority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY,
    private val interval: Duration = Duration.ofSeconds(5),
    private val fastestUpdateInterval: Duration = Duration.ofSeconds(interval.seconds / 2),
) {

    /**
     * The JvmName annotation sets this internal method's JVM name explicitly, in the same form
     * that internal name mangling uses.
     */
    @Provides
    @Singleton
    @JvmName("provideLocationProvider\$lib_location_release")
    internal fun provideLocationProvider(
        getLocationPermissionAction: GetLocationPermissionAction,
        locationProvider: FusedLocationProviderClient,
        request: LocationRequest,
    ): MyLocationProvider {
        return MyLocationProvider(getLocationPermissionAction, locationProvider, request)
    }

    @Provides
    @Singleton
    @JvmName("provideLocationClient\$lib_location_release")
    internal fun provideLocationClient(application: Application): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    @Provides
    @Singleton
    @JvmName("provideLocationRequest\$lib_location_release")
    internal fun provideLocationRequest(): LocationRequest {
        // Both durations are passed in milliseconds, so the defaults become 5000 and 2000.
        return LocationRequest.create()
            .setPriority(priority)
            .setInterval(interval.toMillis())
            .setFastestInterval(fastestUpdateInterval.toMillis())
    }

    /**
     * Unlike the fused client above, which is built from the Application, this client uses the
     * injected Context.
     */
    @Provides
    @Singleton
    @JvmName("providesLocationSettingsClient\$lib_location_release")
    internal fun providesLocationSettingsClient(context: Context): SettingsClient =
        LocationServices.getSettingsClient(context)
}
