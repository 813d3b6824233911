/*
 * Wraps the Material AlertDialog so callers pass plain strings for the title and the text, each
 * shown as Text. Both buttons are drawn with TextButtonInDialog.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * A dialog with a title, a text and a confirm and a dismiss button.
 */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    content: String,
    confirmText: String,
    onConfirmRequest: () -> Unit,
    dismissText: String,
    onDismissClick: () -> Unit,
) {
    // onDismissRequest handles back presses and taps outside the dialog, while the dismiss button
    // calls onDismissClick, so the two can act differently.
    androidx.compose.material.AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(title) },
        text = { Text(content) },
        confirmButton = { TextButtonInDialog(onClick = onConfirmRequest, text = confirmText) },
        dismissButton = { TextButtonInDialog(onClick = onDismissClick, text = dismissText) },
    )
}
