/*
 * Calls onLogin on each listener in set order. With no contributions nothing happens, and a
 * throwing listener stops the rest.
 */
package com.dormeria.lifecycle

import javax.inject.Inject

class DefaultLoginNotifier @Inject constructor(
    private val listeners: Set<@JvmSuppressWildcards LoginListener>
) : LoginNotifier {

    override fun onLogin() {
        listeners.forEach { it.onLogin() }
    }
}
