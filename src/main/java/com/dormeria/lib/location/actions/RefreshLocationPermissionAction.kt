package com.dormeria.lib.location.actions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Reads the permission as the system has it now (it may have changed in the settings) into the
 * permission state.
 */
interface RefreshLocationPermissionAction {
    operator fun invoke()
}

class DefaultRefreshLocationPermissionAction @Inject constructor(
    private val context: Context,
    @LocationPermission private val flow: MutableStateFlow<Boolean>
) : RefreshLocationPermissionAction {

    /** Coarse location decides, as when the permission is requested. */
    override fun invoke() {
        flow.value = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }
}

@Module
abstract class RefreshLocationPermissionActionBinder {
    @Binds
    internal abstract fun bind(impl: DefaultRefreshLocationPermissionAction): RefreshLocationPermissionAction
}
