package com.dormeria.ui.screens.account.concessionary

import android.content.ActivityNotFoundException
import com.dormeria.R
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.IokiFragment

/**
 * Tells the user that no e-mail app is there to send the application with.
 */
internal fun IokiFragment<*>.showError(error: ActivityNotFoundException) {
    if (Logger.isLoggable(Severity.WARN)) {
        Logger.logWarn(this, "No email client installed", error)
    }
    showSnackbar(TextRef.stringRes(R.string.common_email_client_missing))
}
