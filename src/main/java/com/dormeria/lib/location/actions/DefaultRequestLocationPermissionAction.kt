/*
 * Asks the user for coarse and fine location permission through the host activity, turns the
 * outcome into a Result, and publishes whether it was granted to a shared Boolean flow, so other
 * code can observe the latest permission status.
 */
package com.dormeria.lib.location.actions

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.kotlin.PermissionException
import com.github.florent37.runtimepermission.kotlin.coroutines.experimental.askPermission
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultRequestLocationPermissionAction @Inject constructor(
    @LocationPermission private val flow: MutableStateFlow<Boolean>
) : RequestLocationPermissionAction {
    override suspend fun invoke(
        hostActivity: FragmentActivity
    ): RequestLocationPermissionAction.Result {
        val result = makeRequest(hostActivity)
        // Both kinds of denial write false, so the flow always reflects the most recent request.
        flow.value = (result == RequestLocationPermissionAction.Result.Granted)
        return result
    }

    private suspend fun makeRequest(
        hostActivity: FragmentActivity
    ) = try {
        hostActivity.askPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        RequestLocationPermissionAction.Result.Granted
    } catch (e: PermissionException) {
        // Only the coarse permission decides the result. Forever-denied is checked before plain
        // denial, and if coarse appears in neither list (for example, only fine was refused), the
        // request counts as Granted.
        when {
            Manifest.permission.ACCESS_COARSE_LOCATION in e.foreverDenied -> RequestLocationPermissionAction.Result.Denied.Forever
            Manifest.permission.ACCESS_COARSE_LOCATION in e.denied -> RequestLocationPermissionAction.Result.Denied.ShowRationale
            else -> RequestLocationPermissionAction.Result.Granted
        }
    }
}
