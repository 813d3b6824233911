/*
 * Shows each Error from the stream as a snackbar in the fragment. Auto-dismissible errors get a
 * long snackbar with empty dismiss text; retryable errors get a retry button that passes their
 * click event to onRetry.
 */
package com.dormeria.utils.binding

import com.google.android.material.snackbar.Snackbar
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
            showSnackbar(
                text = it.text,
                dismissText = TextRef.EMPTY,
                length = Snackbar.LENGTH_LONG,
            )
        }
        is Error.Retryable -> {
            // No length is passed here, so showSnackbar's default length applies.
            showSnackbar(
                text = it.text,
                dismissText = TextRef.stringRes(R.string.common_retry),
                dismissAction = { onRetry(it.onRetryEvent) }
            )
        }
    }
}
