/*
 * Sends logger output to logcat at the matching priority, shortening tags to the 23-character
 * limit that older Android versions enforce; every severity counts as loggable.
 */
package com.dormeria.utils.logger

import android.util.Log
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

private const val MAX_TAG_LENGTH = 23

private const val CUT_PREFIX = "..."

private fun String.cutTag(
    toLength: Int,
) = if (length > toLength) {
    // Keeps the tag's end: a 30-character tag becomes "..." plus its last 20 characters, 23 in
    // total.
    CUT_PREFIX + takeLast(toLength - CUT_PREFIX.length)
} else {
    this
}

object AndroidLogDestination : Logger.Destination {

    override fun logInfo(
        tag: String,
        message: String,
    ) {
        Log.i(tag.cutTag(MAX_TAG_LENGTH), message)
    }

    override fun logDebug(
        tag: String,
        message: String,
    ) {
        Log.d(tag.cutTag(MAX_TAG_LENGTH), message)
    }

    override fun logWarn(
        tag: String,
        message: String?,
        throwable: Throwable?,
    ) {
        // Message and throwable may each be null; both are handed to Log unchanged.
        Log.w(tag.cutTag(MAX_TAG_LENGTH), message, throwable)
    }

    override fun logError(
        tag: String,
        message: String?,
        throwable: Throwable?,
    ) {
        Log.e(tag.cutTag(MAX_TAG_LENGTH), message, throwable)
    }

    override fun isLoggable(severity: Severity) = true
}
