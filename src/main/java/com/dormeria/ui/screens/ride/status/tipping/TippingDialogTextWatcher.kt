package com.dormeria.ui.screens.ride.status.tipping

import android.text.Editable
import android.text.TextWatcher

/**
 * The own tip amount is shown formatted as money; what counts are its digits, the amount in the
 * currency's smallest unit ("2,50 €" is 250). A field without digits is empty.
 */
internal class TippingDialogTextWatcher(
    private val onInputChanged: (String) -> Unit,
    private val onInputEmpty: () -> Unit,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val digits = s.filter(Char::isDigit).toString()
        if (digits.isEmpty()) onInputEmpty() else onInputChanged(digits)
    }
}
