/*
 * Keeps no state of its own: logout clears the stored login entirely through the repository it is
 * given.
 */
package com.dormeria.plugins.authorization

import com.dormeria.lifecycle.LogoutListener

/** Forgets the login on logout. */
class AuthorizationLogoutListener(private val userAuthRepository: UserAuthRepository) : LogoutListener {
    override fun onLogout() {
        userAuthRepository.clearUserAuth()
    }
}
