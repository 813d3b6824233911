/*
 * Calls onAppStart on each listener in set order. An empty set does nothing, and a listener that
 * throws stops the rest.
 */
package com.dormeria.lifecycle

import javax.inject.Inject

class DefaultAppStartNotifier @Inject constructor(
    private val listeners: Set<@JvmSuppressWildcards AppStartListener>
) : AppStartNotifier {

    override fun onAppStart() {
        listeners.forEach { it.onAppStart() }
    }
}
