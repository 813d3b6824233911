/*
 * Logs each State at debug level under the EditPhoneNumber tag, only when debug logging is
 * enabled.
 */
package com.dormeria.feature.user.edit.phonenumber

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

internal object StateLogger : (State) -> Unit {
    override fun invoke(state: State) {
        if (Logger.isLoggable(Severity.DEBUG)) {
            Logger.logDebug("EditPhoneNumber", "|  state: $state")
        }
    }
}
