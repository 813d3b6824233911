/*
 * Formats a Money value as localized currency text. The integer amount is divided by its
 * currency's divisor, then formatted with a currency NumberFormat for the injected device locale.
 * When the caller marks the result as approximate, the text is wrapped in a string resource.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.dagger.Device
import com.dormeria.domain.payment.models.Money
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class DefaultFormatMoneyAction @Inject constructor(@Device private val locale: Locale) :
    FormatMoneyAction {

    override fun invoke(money: Money, approximate: Boolean): TextRef {
        val realAmount = money.toRealAmount()
        val formattedAmount = getNumberFormat(money.currency).format(realAmount)
        // When approximate is true, the formatted text becomes the argument of common_approx.
        // Otherwise it is returned as a literal string.
        return if (approximate) TextRef.stringRes(
            R.string.common_approx,
            formattedAmount
        ) else TextRef.string(formattedAmount)
    }

    /**
     * Converts amount into real units using this currency's divisor; a divisor of 100 turns 1250
     * into 12.5. A currency missing from currencyDivisors throws IllegalArgumentException.
     */
    private fun Money.toRealAmount(): Double {
        val divisor = requireNotNull(currencyDivisors[currency]) {
            "Unsupported currency: $currency"
        }
        return amount.toDouble() / divisor
    }

    private fun getNumberFormat(currency: String): NumberFormat {
        // Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO
        // 4217 currency.
        val currencyInstance = Currency.getInstance(currency)
        return NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = currencyInstance
            // The currency's default fraction digits are enforced as a minimum, so 12.5 in a
            // two-digit currency prints with two decimals (12.50 in its locale form).
            minimumFractionDigits = currencyInstance.defaultFractionDigits
        }
    }
}
