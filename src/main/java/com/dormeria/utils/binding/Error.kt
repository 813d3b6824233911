/*
 * Errors shown by bindError; only Retryable carries a click event for retry.
 */
package com.dormeria.utils.binding

import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent

sealed class Error {
    data class AutoDismissible(val text: TextRef) : Error()

    data class Retryable(
        val text: TextRef,
        val onRetryEvent: ClickEvent
    ) : Error()
}
