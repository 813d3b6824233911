package com.dormeria.marketing

import com.dormeria.lifecycle.AppStartListener
import com.dormeria.lifecycle.LoginListener
import com.dormeria.lifecycle.LogoutListener

/** Sets marketing up for the user who is logged in when the app starts. */
class MarketingManagerAppStartListener(private val marketingManager: MarketingManager) : AppStartListener {
    override fun onAppStart() {
        marketingManager.refresh()
    }
}

/** Runs what the marketing manager registered when a user logs in. */
class MarketingManagerLoginListener : LoginListener {

    internal var action: () -> Unit = {}

    override fun onLogin() {
        action()
    }
}

/** Runs what the marketing manager registered when the user logs out. */
class MarketingManagerLogoutListener : LogoutListener {

    internal var action: () -> Unit = {}

    override fun onLogout() {
        action()
    }
}
