package com.dormeria.utils.binding

import com.dormeria.libraries.R
import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent
import com.dormeria.ui.screens.IokiFragment
import io.reactivex.Observable

fun IokiFragment<*>.bindError(
    message: Observable<Error>,
    onRetry: (ClickEvent) -> Unit
) = bind(this, message) {
    when (it) {
        is Error.AutoDismissible -> {
            // No action text and no close button, so the user cannot dismiss or act on it.
            showSnackbar(
                message = it.text,
                actionText = null,
                duration = 0,
                showCloseButton = false
            )
        }
        is Error.Retryable -> {
            showSnackbar(
                message = it.text,
                actionText = TextRef.stringRes(R.string.common_retry),
                action = { onRetry(it.onRetryEvent) }
            )
        }
    }
}
