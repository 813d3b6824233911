/*
 * Exposes the location permission state as a Flow. The default action returns the injected
 * @LocationPermission StateFlow, and the binder makes it the implementation injected for the
 * interface.
 */
package com.dormeria.lib.location.actions

import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the location permission is granted: the current state first, then every change.
 */
interface GetLocationPermissionAction {
    operator fun invoke(): Flow<Boolean>
}

class DefaultGetLocationPermissionAction @Inject constructor(
    @LocationPermission private val flow: StateFlow<Boolean>
) : GetLocationPermissionAction {
    /**
     * Each call returns the same StateFlow, so all collectors share one state.
     */
    override fun invoke(): Flow<Boolean> = flow
}

@Module
abstract class GetLocationPermissionActionBinder {
    @Binds
    internal abstract fun bind(impl: DefaultGetLocationPermissionAction): GetLocationPermissionAction
}
