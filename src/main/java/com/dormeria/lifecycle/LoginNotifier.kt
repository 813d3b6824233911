package com.dormeria.lifecycle

/**
 * Tells every registered [LoginListener] that a user has logged in.
 */
interface LoginNotifier {
    fun onLogin()
}
