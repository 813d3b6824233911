package com.dormeria.lifecycle

/**
 * Told by the [LoginNotifier] when a user has logged in.
 */
interface LoginListener {
    fun onLogin()
}
