package com.dormeria.plugins.userprofile

import com.dormeria.lifecycle.LogoutListener

/** Runs what the user profile repository registered when the user logs out. */
class UserProfileRepositoryLogoutListener : LogoutListener {

    internal var action: () -> Unit = {}

    override fun onLogout() {
        action()
    }
}
