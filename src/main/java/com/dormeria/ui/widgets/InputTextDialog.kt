package com.dormeria.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.libraries.R
import com.dormeria.libraries.databinding.DialogTextInputBinding
import com.dormeria.textref.TextRef

/**
 * Asks for one line of text, prefilled with initialText. OK hands the entered text to
 * onTextConfirmed; cancelling, by button or outside, calls onCanceled.
 */
fun Context.showGenericInputTextDialog(
    initialText: TextRef,
    title: TextRef,
    message: TextRef,
    onTextConfirmed: (String) -> Unit,
    onCanceled: () -> Unit = {},
    okText: TextRef = TextRef.stringRes(R.string.common_ok),
) {
    val binding = DialogTextInputBinding.inflate(LayoutInflater.from(this))
    binding.title.text = message.resolve(this)
    binding.editText.setText(initialText.resolve(this))
    MaterialAlertDialogBuilder(this)
        .setTitle(title.resolve(this))
        .setView(binding.root)
        .setPositiveButton(okText.resolve(this)) { _, _ -> onTextConfirmed(binding.editText.text.toString()) }
        .setNegativeButton(R.string.common_cancel) { _, _ -> onCanceled() }
        .setOnCancelListener { onCanceled() }
        .show()
}
