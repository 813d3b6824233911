package com.dormeria.dagger.component

import com.dormeria.api.models.ApiBootstrap
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.bootstrap.BootstrapModule
import dagger.Component

/**
 * The graph of one logged-in session, built by DefaultStartSessionAction from the bootstrap it
 * loaded.
 */
@Component(modules = [BootstrapModule::class])
interface SessionComponent : BootstrapComponent {
    fun bootstrap(): ApiBootstrap
}
