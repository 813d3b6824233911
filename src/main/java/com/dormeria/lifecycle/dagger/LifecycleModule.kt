/*
 * Binds each notifier interface to its Default class as a graph singleton and declares the three
 * listener sets. Each notifier is built once per component, and its listener set is read at that
 * moment. Any module can add listeners with @IntoSet without touching this file.
 */
package com.dormeria.lifecycle.dagger

import com.dormeria.lifecycle.AppStartListener
import com.dormeria.lifecycle.AppStartNotifier
import com.dormeria.lifecycle.DefaultAppStartNotifier
import com.dormeria.lifecycle.DefaultLoginNotifier
import com.dormeria.lifecycle.DefaultLogoutNotifier
import com.dormeria.lifecycle.LoginListener
import com.dormeria.lifecycle.LoginNotifier
import com.dormeria.lifecycle.LogoutListener
import com.dormeria.lifecycle.LogoutNotifier
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds
import javax.inject.Singleton

/**
 * One notifier of each kind per graph; the listeners come from the modules that contribute
 * them into the sets.
 */
@Module
abstract class LifecycleModule {

    @Binds
    @Singleton
    internal abstract fun bindAppStartNotifier(notifier: DefaultAppStartNotifier): AppStartNotifier

    @Binds
    @Singleton
    internal abstract fun bindLoginNotifier(notifier: DefaultLoginNotifier): LoginNotifier

    @Binds
    @Singleton
    internal abstract fun bindLogoutNotifier(notifier: DefaultLogoutNotifier): LogoutNotifier

    @Multibinds
    internal abstract fun appStartListeners(): Set<AppStartListener>

    @Multibinds
    internal abstract fun loginListeners(): Set<LoginListener>

    @Multibinds
    internal abstract fun logoutListeners(): Set<LogoutListener>
}
