package com.dormeria.lib.location.actions

import dagger.Module
import dagger.Provides
import javax.inject.Qualifier
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Used to denote the state of whether the permission rationale is suppressed
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RationaleSuppressed

/** The rationale is suppressed for good once the user declined it; the flag is persisted. */
internal const val KEY_RATIONALE_SUPPRESSED = "location_permission_rationale_suppressed"

@Module
class SuppressPermissionRationaleModule {

    /** The suppression state one action instance knows: false until the persisted flag is read or set. */
    @Provides
    @RationaleSuppressed
    @JvmName("provideLocationPermissionStateFlow\$lib_location_release")
    internal fun provideLocationPermissionStateFlow(): MutableStateFlow<Boolean> = MutableStateFlow(false)
}
