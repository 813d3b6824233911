/*
 * Logs any action it is invoked with at info severity, under the tag given at construction.
 */
package com.dormeria.lib.knot

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

internal class ActionLogFunction<A : Any>(private val tag: String) : (A) -> Unit {
    override fun invoke(action: A) {
        // Checking first skips building the message string when info logging is off.
        if (Logger.isLoggable(Severity.INFO)) {
            Logger.logInfo(tag, "action: $action")
        }
    }
}
