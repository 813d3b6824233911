/*
 * Contract for the navigation drawer: it exposes the open or closed state as an Observable and
 * offers commands to open, close, lock and unlock the drawer.
 */
package com.dormeria.lib.navigation.drawer

import io.reactivex.Observable

interface DrawerRepository {
    val state: Observable<DrawerState>
    fun open()
    fun close(withTracking: Boolean = true): Boolean
    fun lock()
    fun unlock()

    sealed class DrawerState {
        data class Closed(
            val lock: Lock,
            val withTracking: Boolean = true
        ) : DrawerState()

        object Open : DrawerState()
    }

    enum class Lock {
        Locked, Unlocked
    }
}
