@file:JvmName("VehiclePositionRepositoryKt")

package com.dormeria.plugins.vehicleposition

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.utils.rx.fibonacciSequence
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen

private const val MAX_RETRY_ATTEMPTS = 10

/**
 * Retries the flow on error, waiting the next of the given [delays] (in seconds)
 * before each attempt. After [MAX_RETRY_ATTEMPTS] attempts the error is passed on.
 */
internal fun <T : Any> Flow<T>.retryWithBackoff(
    rideId: String,
    delays: Sequence<Long> = fibonacciSequence(),
): Flow<T> = retryWhen { cause, attempt ->
    if (Logger.isLoggable(Severity.WARN)) {
        // Every failure is logged, including the last one before the error is passed on.
        Logger.logWarn(this, "Failed to get vehicle position: $rideId. ${cause.message}", null)
    }
    // attempt counts from 0, so up to 11 retries happen before giving up.
    if (attempt > MAX_RETRY_ATTEMPTS) return@retryWhen false
    val delaySeconds = delays.asIterable().elementAt(attempt.toInt())
    // Delays are in seconds, so a value of 3 waits 3000 ms.
    delay(timeMillis = delaySeconds * 1000)
    true
}
