package com.dormeria

/**
 * Holds the component of the current session. DefaultStartSessionAction sets it when a session
 * starts, EndSessionLogoutListener clears it when the user logs out.
 */
interface SessionComponentHolder<in T> {
    fun setInstance(instance: T)
    fun clearInstance()
}
