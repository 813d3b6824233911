package com.dormeria.testing

import com.dormeria.Ioki
import com.dormeria.configuration.AppConfig
import com.dormeria.lib.environment.saveSelectedEnvironmentName
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app's graph again as the next start of the process does, with what the app stored
 * before; [environment] is first chosen as the environment switch chooses it.
 */
fun restartApp(environment: String? = null) {
    val application = RuntimeEnvironment.getApplication()
    environment?.let { application.saveSelectedEnvironmentName(it) }
    Ioki().onCreate(application, AppConfig) {}
}
