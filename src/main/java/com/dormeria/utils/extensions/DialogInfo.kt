/*
 * Holds the resource ids and optional settings for a dialog, assembled step by step through a
 * builder whose build copies its current values.
 */
package com.dormeria.utils.extensions

import android.content.DialogInterface

/**
 * A null isCancelable or button means it was not set; each button pairs a label resource id with
 * its listener.
 */
class DialogInfo(
    val titleRes: Int,
    val messageRes: Int,
    val isCancelable: Boolean?,
    val positiveButton: Pair<Int, DialogInterface.OnClickListener>?,
    val negativeButton: Pair<Int, DialogInterface.OnClickListener>?
) {
    data class Builder(
        val titleRes: Int,
        val messageRes: Int,
        var isCancelable: Boolean? = null,
        var positiveButton: Pair<Int, DialogInterface.OnClickListener>? = null,
        var negativeButton: Pair<Int, DialogInterface.OnClickListener>? = null
    ) {
        fun build() = DialogInfo(
            titleRes,
            messageRes,
            isCancelable,
            positiveButton,
            negativeButton
        )
    }
}
