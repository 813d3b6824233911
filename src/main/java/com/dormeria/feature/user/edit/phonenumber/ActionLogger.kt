/*
 * Writes each Action to the debug log under the EditPhoneNumber tag, only when debug logging is
 * enabled.
 */
package com.dormeria.feature.user.edit.phonenumber

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

internal object ActionLogger : (Action) -> Unit {
    override fun invoke(action: Action) {
        if (Logger.isLoggable(Severity.DEBUG)) {
            Logger.logDebug("EditPhoneNumber", "| action: $action")
        }
    }
}
