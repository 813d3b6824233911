/*
 * Provides the action that starts a session and a logout listener that ends it, both built over
 * one list of session component holders that the module instance owns. The listener goes into
 * Dagger's multibound set of LogoutListener, so it is delivered alongside any other listeners
 * contributed to that set.
 */
package com.dormeria.dagger.module

import com.dormeria.SessionComponentHolder
import com.dormeria.dagger.component.SessionComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.session.StartSessionAction
import com.dormeria.lifecycle.LogoutListener
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.session.DefaultStartSessionAction
import com.dormeria.session.EndSessionLogoutListener
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class SessionActionsModule {

    /**
     * Holds only the bootstrap component's companion. Both providers receive this same list, so
     * starting and ending a session act on the same holders.
     */
    private val sessionComponentHolders: List<SessionComponentHolder<in SessionComponent>> =
        listOf(
            BootstrapComponent.Companion
        )

    @Provides
    @JvmName("provideStartSessionAction\$lib_core_release")
    internal fun provideStartSessionAction(
        bootstrapRepository: BootstrapRepository
    ): StartSessionAction {
        return DefaultStartSessionAction(bootstrapRepository, sessionComponentHolders)
    }

    @IntoSet
    @Provides
    @JvmName("provideEndSessionLogoutListener\$lib_core_release")
    internal fun provideEndSessionLogoutListener(): LogoutListener =
        EndSessionLogoutListener(sessionComponentHolders)
}
