/*
 * Answers whether the rationale is suppressed by reading the persisted flag from SharedPreferences
 * on the IO dispatcher and keeping the answer in the injected state flow. Storage is only read
 * while that state is false, so once true it is served from memory, while a stored false is read
 * again on every call.
 */
package com.dormeria.lib.location.actions

import android.content.SharedPreferences
import com.dormeria.dagger.Io
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Whether the user has declined the location permission rationale before.
 */
interface ShouldSuppressLocationPermissionRationaleAction {
    suspend operator fun invoke(): Boolean
}

class DefaultShouldSuppressLocationPermissionRationaleAction @Inject constructor(
    @Io private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    @RationaleSuppressed private val suppressed: MutableStateFlow<Boolean>
) : ShouldSuppressLocationPermissionRationaleAction {

    /** The persisted flag is read off the main thread and kept in the state. */
    override suspend fun invoke(): Boolean {
        if (!suppressed.value) {
            suppressed.value = withContext(ioDispatcher) {
                // A missing key counts as not suppressed.
                sharedPreferences.getBoolean(KEY_RATIONALE_SUPPRESSED, false)
            }
        }
        return suppressed.value
    }
}

@Module
abstract class ShouldSuppressLocationPermissionRationaleActionBinder {
    @Binds
    internal abstract fun bind(
        impl: DefaultShouldSuppressLocationPermissionRationaleAction
    ): ShouldSuppressLocationPermissionRationaleAction
}
