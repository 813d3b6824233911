package com.dormeria.plugins.bootstrap

import com.dormeria.lifecycle.LogoutListener

/** Runs what the bootstrap repository registered when the user logs out. */
class BootstrapRepositoryLogoutListener : LogoutListener {

    internal var action: () -> Unit = {}

    override fun onLogout() {
        action()
    }
}
