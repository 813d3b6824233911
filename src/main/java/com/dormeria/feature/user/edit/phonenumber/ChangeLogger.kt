/*
 * Logs each Change at debug level under the EditPhoneNumber tag, first writing a dashed separator
 * line; each line is logged only when debug is enabled.
 */
package com.dormeria.feature.user.edit.phonenumber

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

internal object ChangeLogger : (Change) -> Unit {
    override fun invoke(change: Change) {
        if (Logger.isLoggable(Severity.DEBUG)) {
            Logger.logDebug("EditPhoneNumber", "+----------------")
        }
        if (Logger.isLoggable(Severity.DEBUG)) {
            Logger.logDebug("EditPhoneNumber", "| change: $change")
        }
    }
}
