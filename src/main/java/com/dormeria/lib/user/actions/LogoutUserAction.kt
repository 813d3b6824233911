package com.dormeria.lib.user.actions

import com.dormeria.lifecycle.LogoutNotifier
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/**
 * Logs the user out: every logout listener clears what belongs to the user.
 */
interface LogoutUserAction {
    operator fun invoke()

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultLogoutUserAction): LogoutUserAction
    }
}

class DefaultLogoutUserAction @Inject constructor(
    private val logoutNotifier: LogoutNotifier
) : LogoutUserAction {

    override fun invoke() {
        logoutNotifier.onLogout()
    }
}
