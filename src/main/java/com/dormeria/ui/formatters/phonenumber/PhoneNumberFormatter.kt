package com.dormeria.ui.formatters.phonenumber

import android.telephony.PhoneNumberUtils

/**
 * Turns what the user typed into the international (E.164) form the backend expects, e.g.
 * "0151 1234 5678" in Germany into "+4915112345678".
 */
class PhoneNumberFormatter {

    /** Null when the input is no valid phone number of the default country (or, with "+", of any). */
    fun toE164(input: String, countries: Countries): String? =
        PhoneNumberUtils.formatNumberToE164(input.trim(), countries.defaultCountryIso)
}
