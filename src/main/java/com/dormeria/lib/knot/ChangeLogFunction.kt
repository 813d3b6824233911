/*
 * Logs any change it is invoked with at info severity, under the tag given at construction.
 */
package com.dormeria.lib.knot

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

internal class ChangeLogFunction<S : Any>(private val tag: String) : (S) -> Unit {
    override fun invoke(change: S) {
        // Checking first skips building the message string when info logging is off.
        if (Logger.isLoggable(Severity.INFO)) {
            Logger.logInfo(tag, "change: $change")
        }
    }
}
