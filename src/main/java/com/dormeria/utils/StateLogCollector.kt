/*
 * Creates a MutableStateFlow and launches a collector in the given scope that logs each state it
 * receives under a tag. It logs at debug level in debug builds and at info level otherwise.
 * Logging stops when the scope is cancelled, but the flow itself keeps working.
 */
package com.dormeria.utils

import com.dormeria.app.BuildConfig
import com.dormeria.lib.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

private class StateLogCollector<T>(
    private val isDebug: Boolean,
    private val logDebug: (String) -> Unit,
    private val logInfo: (String) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // isDebug is fixed when the collector is built, so every emission uses the same level.
        val logLambda = if (isDebug) logDebug else logInfo
        logLambda("State: $value")
    }
}

/**
 * A MutableStateFlow whose every state is logged under the tag for as long as the scope lives.
 */
fun <T> MutableStateFlowWithLogging(
    initial: T,
    scope: CoroutineScope,
    tag: String,
): MutableStateFlow<T> = MutableStateFlow(initial).also { flow ->
    scope.launch {
        // StateFlow collection never completes by itself, so this coroutine lasts as long as the
        // scope. Rapid updates are conflated, so some intermediate values may not be logged.
        flow.collect(
            StateLogCollector(
                isDebug = BuildConfig.DEBUG,
                logDebug = { Logger.logDebug(tag, it) },
                logInfo = { Logger.logInfo(tag, it) },
            ),
        )
    }
}
