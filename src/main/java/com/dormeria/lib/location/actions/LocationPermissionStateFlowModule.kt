package com.dormeria.lib.location.actions

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One permission state per graph: the request and refresh actions write it, everything else
 * reads it. It starts as not granted until the first refresh.
 */
@Module
class LocationPermissionStateFlowModule {

    @Provides
    @Singleton
    @LocationPermission
    @JvmName("provideLocationPermissionStateFlow\$lib_location_release")
    internal fun provideLocationPermissionStateFlow(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    @Provides
    @Singleton
    @LocationPermission
    @JvmName("provideLocationPermissionFlow\$lib_location_release")
    internal fun provideLocationPermissionFlow(
        @LocationPermission flow: MutableStateFlow<Boolean>
    ): StateFlow<Boolean> = flow
}
