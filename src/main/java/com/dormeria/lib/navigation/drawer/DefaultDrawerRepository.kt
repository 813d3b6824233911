/*
 * Holds the drawer state in a BehaviorSubject so each new subscriber gets the current state at
 * once, and drops repeated states with distinctUntilChanged. Every method is synchronized so the
 * lock and the emitted state change together.
 */
package com.dormeria.lib.navigation.drawer

import com.dormeria.lib.navigation.drawer.DrawerRepository.DrawerState
import com.dormeria.lib.navigation.drawer.DrawerRepository.Lock
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** Starts closed and unlocked. A locked drawer stays closed. */
internal class DefaultDrawerRepository : DrawerRepository {

    private var lock = Lock.Unlocked

    private val subject = BehaviorSubject.createDefault<DrawerState>(DrawerState.Closed(lock))

    override val state: Observable<DrawerState> = subject.distinctUntilChanged()

    @Synchronized
    override fun open() {
        // Opening while locked is ignored.
        if (lock == Lock.Unlocked) subject.onNext(DrawerState.Open)
    }

    /** Returns whether the drawer was open. */
    @Synchronized
    override fun close(withTracking: Boolean): Boolean {
        // Closing an already closed drawer emits nothing and returns false.
        if (subject.value != DrawerState.Open) return false
        subject.onNext(DrawerState.Closed(lock, withTracking))
        return true
    }

    @Synchronized
    override fun lock() {
        lock = Lock.Locked
        // Locking also closes a drawer that is open.
        subject.onNext(DrawerState.Closed(lock))
    }

    @Synchronized
    override fun unlock() {
        lock = Lock.Unlocked
        // An open drawer stays open; otherwise the closed state is re-emitted carrying the new
        // lock.
        if (subject.value != DrawerState.Open) subject.onNext(DrawerState.Closed(lock))
    }
}
