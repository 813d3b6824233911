package com.dormeria.ui.utils

import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef

/**
 * A list of choices; tapping one runs its callback and closes the dialog.
 */
fun Fragment.showItemSelectionDialog(title: TextRef, items: List<CallableTextItem>) {
    val context = requireContext()
    MaterialAlertDialogBuilder(context)
        .setTitle(title.resolve(context))
        .setItems(items.map { it.text.resolve(context) }.toTypedArray()) { _, which -> items[which].callback() }
        .show()
}

/**
 * A single choice list with the first item preselected; the button confirms the chosen item,
 * cancel only closes the dialog.
 */
fun <T> Fragment.showItemConfirmationDialog(
    title: TextRef,
    items: List<T>,
    formatItem: (T) -> TextRef,
    onItemSelection: (T) -> Unit,
    buttonText: TextRef,
) {
    val context = requireContext()
    var selected = 0
    MaterialAlertDialogBuilder(context)
        .setTitle(title.resolve(context))
        .setSingleChoiceItems(items.map { formatItem(it).resolve(context) }.toTypedArray(), selected) { _, which ->
            selected = which
        }
        .setPositiveButton(buttonText.resolve(context)) { _, _ -> onItemSelection(items[selected]) }
        .setNegativeButton(R.string.common_cancel, null)
        .show()
}
