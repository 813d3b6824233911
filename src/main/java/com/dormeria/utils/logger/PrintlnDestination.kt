/*
 * Writes logger output to standard output with a one-letter severity prefix, while stack traces of
 * throwables go to standard error; every severity counts as loggable.
 */
package com.dormeria.utils.logger

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

object PrintlnDestination : Logger.Destination {

    override fun logInfo(
        tag: String,
        message: String,
    ) {
        println("I: $tag: $message")
    }

    override fun logDebug(
        tag: String,
        message: String,
    ) {
        println("D: $tag: $message")
    }

    override fun logWarn(
        tag: String,
        message: String?,
        throwable: Throwable?,
    ) {
        // A null message prints nothing, but a throwable's stack trace is still written.
        message?.let { println("W: $tag: $it") }
        throwable?.printStackTrace(System.err)
    }

    override fun logError(
        tag: String,
        message: String?,
        throwable: Throwable?,
    ) {
        message?.let { println("E: $tag: $it") }
        throwable?.printStackTrace(System.err)
    }

    override fun isLoggable(severity: Severity) = true
}
