package com.dormeria.lib.logger

/**
 * Logs the throwable with its own message, tagged by this object.
 */
@JvmName("logWarnOf")
fun Any.logWarn(throwable: Throwable) = Logger.logWarn(this, throwable.message, throwable)

@JvmName("logErrorOf")
fun Any.logError(throwable: Throwable) = Logger.logError(this, throwable.message, throwable)

fun logWarn(source: Any, throwable: Throwable) = source.logWarn(throwable)

fun logError(source: Any, throwable: Throwable) = source.logError(throwable)
