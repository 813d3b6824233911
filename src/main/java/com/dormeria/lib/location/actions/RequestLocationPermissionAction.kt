package com.dormeria.lib.location.actions

import androidx.fragment.app.FragmentActivity
import dagger.Binds
import dagger.Module

/**
 * Asks the user for the location permission and publishes the outcome to the permission state.
 */
interface RequestLocationPermissionAction {
    suspend operator fun invoke(hostActivity: FragmentActivity): Result

    sealed class Result {
        object Granted : Result()

        sealed class Denied : Result() {
            /** Denied with "don't ask again": only the system settings can grant it now. */
            object Forever : Denied()

            /** Denied this time; the app may explain why and ask again. */
            object ShowRationale : Denied()
        }
    }
}

@Module
abstract class RequestLocationPermissionActionBinder {
    @Binds
    internal abstract fun bind(impl: DefaultRequestLocationPermissionAction): RequestLocationPermissionAction
}
