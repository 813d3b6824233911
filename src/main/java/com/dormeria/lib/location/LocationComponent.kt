/*
 * Lists what the location library hands out: the permission actions, the position source and the
 * user location action. One shared instance is kept in the companion.
 */
package com.dormeria.lib.location

import com.dormeria.lib.location.actions.GetLocationPermissionAction
import com.dormeria.lib.location.actions.GetUserLocationAction
import com.dormeria.lib.location.actions.RefreshLocationPermissionAction
import com.dormeria.lib.location.actions.RequestLocationPermissionAction
import com.dormeria.lib.location.actions.ShouldSuppressLocationPermissionRationaleAction
import com.dormeria.lib.location.actions.SuppressPermissionRationaleAction

interface LocationComponent {
    fun requestLocationPermissionAction(): RequestLocationPermissionAction
    fun checkLocationPermissionAction(): GetLocationPermissionAction
    fun refreshLocationPermissionAction(): RefreshLocationPermissionAction
    fun shouldSuppressLocationPermissionRationaleAction(): ShouldSuppressLocationPermissionRationaleAction
    fun suppressPermissionRationaleAction(): SuppressPermissionRationaleAction
    fun myLocationProvider(): MyLocationProvider
    /**
     * myLocationProvider stays silent while the permission is missing, but this action emits
     * Absent in that case.
     */
    fun getUserLocationAction(): GetUserLocationAction

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: LocationComponent
    }
}
