/*
 * Exposes the three notifiers to graphs that list this interface as a dependency, such as the
 * PIN-code component. Those graphs reach it through the static instance.
 */
package com.dormeria.lifecycle.dagger

import com.dormeria.lifecycle.AppStartNotifier
import com.dormeria.lifecycle.LoginNotifier
import com.dormeria.lifecycle.LogoutNotifier

interface LifecycleComponent {
    fun appStartNotifier(): AppStartNotifier
    fun loginNotifier(): LoginNotifier
    fun logoutNotifier(): LogoutNotifier

    /**
     * Being lateinit, instance has no default, and replacing it later affects only graphs built
     * afterwards.
     */
    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: LifecycleComponent
    }
}
