package com.dormeria.session

import com.dormeria.SessionComponentHolder
import com.dormeria.dagger.component.SessionComponent
import com.dormeria.lifecycle.LogoutListener

/**
 * Drops the session component from every holder on logout.
 */
class EndSessionLogoutListener(
    private val sessionComponentHolders: List<SessionComponentHolder<SessionComponent>>,
) : LogoutListener {

    override fun onLogout() {
        sessionComponentHolders.forEach { it.clearInstance() }
    }
}
