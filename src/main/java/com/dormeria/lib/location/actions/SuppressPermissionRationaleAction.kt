/*
 * Suppresses the rationale by persisting the flag and setting this instance's state flow, so a
 * reader holding the same flow answers true without reading storage.
 */
package com.dormeria.lib.location.actions

import android.content.SharedPreferences
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stops the location permission rationale from being offered again.
 */
interface SuppressPermissionRationaleAction {
    suspend operator fun invoke()
}

class DefaultSuppressPermissionRationaleAction @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    @RationaleSuppressed private val suppressed: MutableStateFlow<Boolean>
) : SuppressPermissionRationaleAction {

    override suspend fun invoke() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a failed write.
        sharedPreferences.edit().putBoolean(KEY_RATIONALE_SUPPRESSED, true).apply()
        suppressed.value = true
    }
}

@Module
abstract class SuppressPermissionRationaleActionBinder {
    @Binds
    internal abstract fun bind(impl: DefaultSuppressPermissionRationaleAction): SuppressPermissionRationaleAction
}
