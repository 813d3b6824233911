package com.dormeria.ui.widgets

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the text in the shape of the mask, where each '#' takes one typed character and every
 * other mask character is put in between by itself, for example "####-####" turns "ABCD12" into
 * "ABCD-12". Each resulting text goes to onChanged.
 */
class MaskTextWatcher(
    private val mask: String,
    private val onChanged: (String) -> Unit,
) : TextWatcher {

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = format(s.toString())
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
        onChanged(formatted)
    }

    private fun format(text: String): String {
        val typed = text.filter { it !in mask.filter { c -> c != SLOT } }
        val result = StringBuilder()
        var next = 0
        for (maskChar in mask) {
            if (next == typed.length) break
            if (maskChar == SLOT) result.append(typed[next++]) else result.append(maskChar)
        }
        return result.toString()
    }

    private companion object {
        const val SLOT = '#'
    }
}
