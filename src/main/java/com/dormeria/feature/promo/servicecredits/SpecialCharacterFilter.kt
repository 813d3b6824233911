package com.dormeria.feature.promo.servicecredits

import android.text.InputFilter

/**
 * Lets only letters, digits and the mask's dashes into a service credit code.
 */
internal val specialCharacterFilter = InputFilter { source, start, end, _, _, _ ->
    val typed = source.subSequence(start, end)
    val kept = typed.filter { it.isLetterOrDigit() || it == '-' }
    if (kept.length == typed.length) null else kept
}
