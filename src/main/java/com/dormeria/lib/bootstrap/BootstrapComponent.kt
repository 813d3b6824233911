package com.dormeria.lib.bootstrap

import com.dormeria.SessionComponentHolder
import com.dormeria.api.models.ApiClientInfo
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiProvider

/**
 * The bootstrap of the current session: set when a session starts, cleared on logout.
 */
interface BootstrapComponent {
    fun provider(): ApiProvider
    fun products(): List<ApiProduct>
    fun clientInfo(): ApiClientInfo

    companion object : SessionComponentHolder<BootstrapComponent> {
        private var current: BootstrapComponent? = null

        /** The session's component, or null while no session runs. */
        val instance: BootstrapComponent?
            get() = current

        fun requireInstance(): BootstrapComponent =
            checkNotNull(current) { "No session started: BootstrapComponent is not set" }

        override fun setInstance(instance: BootstrapComponent) {
            current = instance
        }

        override fun clearInstance() {
            current = null
        }
    }
}
