/*
 * Starts activities and opens URLs from any Context, falling back to a callback when no app can
 * view a URL; by default that callback shows an alert dialog.
 */
package com.dormeria.utils.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.libraries.R

/**
 * The reified T lets the activity class be named as a type argument; the intent carries no extras
 * and no options bundle.
 */
inline fun <reified T : AppCompatActivity> Context.start() {
    ActivityCompat.startActivity(this, Intent(this, T::class.java), null)
}

private fun showDefaultMissingBrowserDialog(context: Context, url: String) {
    MaterialAlertDialogBuilder(context)
        .setTitle(R.string.common_browser_missing_title)
        .setMessage(context.getString(R.string.common_browser_missing, url))
        .setPositiveButton(R.string.common_ok, null)
        .show()
}

fun Context.openUrl(url: String, onMissingBrowser: (String) -> Unit = { showDefaultMissingBrowserDialog(this, it) }) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The warning is built and logged only when WARN is enabled; the caller's handler runs
        // either way.
        if (Logger.isLoggable(Severity.WARN)) {
            Logger.logWarn(this, "Failed to open open URL '$url'", null)
        }

        onMissingBrowser(url)
    }
}
