/*
 * Dagger module for ticketing: it keeps one TickeosManager per component and wraps it in
 * DefaultLoadTicketAction.
 */
package com.dormeria.lib.ticketing

import android.content.Context
import com.dormeria.lib.ticketing.action.DefaultLoadTicketAction
import com.dormeria.lib.ticketing.action.LoadTicketAction
import com.dormeria.lib.ticketing.tickeos.TickeosManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TicketingModule {

    @Provides
    @Singleton
    @JvmName("providesTickeosManager\$lib_ticketing_release")
    internal fun providesTickeosManager(context: Context): TickeosManager = TickeosManager(context)

    /**
     * Unscoped: each request wraps the shared manager in a new action.
     */
    @Provides
    @JvmName("providesLoadTicketAction\$lib_ticketing_release")
    internal fun providesLoadTicketAction(tickeosManager: TickeosManager): LoadTicketAction = DefaultLoadTicketAction(tickeosManager)
}
