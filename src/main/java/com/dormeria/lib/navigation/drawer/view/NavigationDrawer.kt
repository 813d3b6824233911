/*
 * Links the start drawer of a DrawerLayout to a DrawerRepository in both directions until the
 * lifecycle is destroyed. User gestures reach the repository through a drawer listener, and every
 * emitted state is applied back to the layout. A state the repository sets comes back from the
 * listener once the drawer settles; DefaultDrawerRepository drops that repeat with
 * distinctUntilChanged.
 */
package com.dormeria.lib.navigation.drawer.view

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dormeria.lib.navigation.drawer.DrawerRepository
import com.dormeria.lib.navigation.drawer.DrawerRepository.DrawerState
import com.dormeria.lib.navigation.drawer.DrawerRepository.Lock

/**
 * Keeps [drawerLayout] and [drawerRepository] in step until [lifecycle] is destroyed: the layout
 * shows the repository's state, and a drawer the user opens or closes updates the repository.
 */
fun attachNavigationDrawer(lifecycle: Lifecycle, drawerLayout: DrawerLayout, drawerRepository: DrawerRepository) {
    val listener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) = drawerRepository.open()

        // A block body is needed because close() returns a Boolean, which this Unit override
        // cannot return.
        override fun onDrawerClosed(drawerView: View) {
            drawerRepository.close()
        }
    }
    drawerLayout.addDrawerListener(listener)
    val disposable = drawerRepository.state.subscribe { state ->
        when (state) {
            DrawerState.Open -> drawerLayout.openDrawer(GravityCompat.START)
            is DrawerState.Closed -> {
                drawerLayout.closeDrawer(GravityCompat.START)
                // The lock mode is set after closing; LOCK_MODE_LOCKED_CLOSED keeps the user from
                // swiping the drawer open.
                drawerLayout.setDrawerLockMode(
                    if (state.lock == Lock.Locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }
        }
    }
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Both links are undone, so neither side updates the other after destruction.
            disposable.dispose()
            drawerLayout.removeDrawerListener(listener)
        }
    })
}
