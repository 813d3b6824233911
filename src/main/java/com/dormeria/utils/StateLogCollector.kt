package com.dormeria.utils

import kotlinx.coroutines.flow.FlowCollector

private class StateLogCollector<T>(
    private val isDebug: Boolean,
    private val logDebug: (String) -> Unit,
    private val logInfo: (String) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Debug builds log at debug level and others at info, with the same message.
        val logLambda = if (isDebug) logDebug else logInfo
        logLambda("State: $value")
    }
}
