package com.dormeria.ui.screens.strategies

import com.dormeria.R
import com.dormeria.lib.navigator.Navigator
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.textref.TextRef

/**
 * What happens when the user is logged out. A screen may turn it off while it is on top.
 */
sealed class UserUnauthorizedStrategy {

    abstract fun showLoginScreen(navigator: Navigator)
    abstract fun showErrorMessage(show: (TextRef) -> Unit)

    object Enabled : UserUnauthorizedStrategy() {
        override fun showLoginScreen(navigator: Navigator) {
            navigator.replaceAllWorkflows(Destination.User.Authentication)
        }

        override fun showErrorMessage(show: (TextRef) -> Unit) {
            show(TextRef.stringRes(R.string.user_unauthorized_message))
        }
    }

    object Disabled : UserUnauthorizedStrategy() {
        override fun showLoginScreen(navigator: Navigator) = Unit
        override fun showErrorMessage(show: (TextRef) -> Unit) = Unit
    }
}
