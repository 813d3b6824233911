package com.dormeria.lifecycle

/**
 * Tells every registered [LogoutListener] that the user has logged out, by choice or because the backend answered unauthorized.
 */
interface LogoutNotifier {
    fun onLogout()
}
