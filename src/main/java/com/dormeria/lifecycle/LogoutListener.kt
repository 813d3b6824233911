package com.dormeria.lifecycle

/**
 * Told by the [LogoutNotifier] when the user has logged out, by choice or because the backend answered unauthorized.
 */
interface LogoutListener {
    fun onLogout()
}
