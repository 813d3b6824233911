/*
 * Normalises IBAN input: text already in uppercase groups of four separated by spaces is returned
 * unchanged, otherwise it is regrouped.
 */
package com.dormeria.feature.payment.stripe.addsepa

import java.util.Locale

class IbanFormatter {

    private val ibanFormat = Regex("""([A-Z0-9]{4} )*(([A-Z0-9]{1,3})|([A-Z0-9]{4}))?""")

    fun format(text: String): String {
        return if (ibanFormat.matches(text)) {
            text
        } else {
            // For example, "de89370400" becomes "DE89 3704 00".
            text
                .filter { it.isLetterOrDigit() }
                .uppercase(Locale.ROOT)
                .chunked(4)
                .joinToString(" ")
        }
    }
}
