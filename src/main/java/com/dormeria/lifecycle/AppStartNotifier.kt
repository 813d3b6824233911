package com.dormeria.lifecycle

/**
 * Tells every registered [AppStartListener] that the app process has started (once per process, from Ioki.onCreate).
 */
interface AppStartNotifier {
    fun onAppStart()
}
