/*
 * Calls onLogout on each listener in set order. With no contributions nothing happens, and a
 * throwing listener stops the rest.
 */
package com.dormeria.lifecycle

import javax.inject.Inject

class DefaultLogoutNotifier @Inject constructor(
    private val listeners: Set<@JvmSuppressWildcards LogoutListener>
) : LogoutNotifier {

    override fun onLogout() {
        listeners.forEach { it.onLogout() }
    }
}
