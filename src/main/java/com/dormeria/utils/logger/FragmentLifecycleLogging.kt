package com.dormeria.utils.logger

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

/**
 * Logs every lifecycle step of every fragment of this activity, nested ones included, at debug
 * level.
 */
fun FragmentActivity.logFragmentsLifecycle() {
    supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleLogger, true)
}

private object FragmentLifecycleLogger : FragmentManager.FragmentLifecycleCallbacks() {

    private fun log(fragment: Fragment, step: String) {
        if (Logger.isLoggable(Severity.DEBUG)) {
            Logger.logDebug(this, "${fragment.javaClass.simpleName}@${System.identityHashCode(fragment)}: $step")
        }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = log(f, "attached")

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = log(f, "created")

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
        log(f, "view created")

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = log(f, "started")

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = log(f, "resumed")

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = log(f, "paused")

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = log(f, "stopped")

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = log(f, "view destroyed")

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = log(f, "destroyed")

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = log(f, "detached")
}
