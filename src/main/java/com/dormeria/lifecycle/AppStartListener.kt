package com.dormeria.lifecycle

/**
 * Told by the [AppStartNotifier] when the app process has started (once per process, from Ioki.onCreate).
 */
interface AppStartListener {
    fun onAppStart()
}
