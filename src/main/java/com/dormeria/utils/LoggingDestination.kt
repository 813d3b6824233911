package com.dormeria.utils

import android.os.Build
import com.dormeria.app.BuildConfig
import com.dormeria.lib.errorlogging.ErrorLoggingComponent
import com.dormeria.lib.logger.Logger
import com.dormeria.utils.logger.AndroidLogDestination
import com.dormeria.utils.logger.PrintlnDestination

/**
 * On a JVM host (Robolectric) entries are printed, debug builds log to logcat and release builds
 * report to the error logging service. Needs the app component, so it runs after it is built.
 */
fun detectLoggingDestination(): Logger.Destination = when {
    Build.FINGERPRINT == "robolectric" -> PrintlnDestination
    BuildConfig.DEBUG -> AndroidLogDestination
    else -> ErrorLoggingComponent.instance.errorLoggingDestination()
}
