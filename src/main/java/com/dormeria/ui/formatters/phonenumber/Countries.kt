package com.dormeria.ui.formatters.phonenumber

import android.content.Context
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat

/**
 * The country a phone number entered without its calling code belongs to: the country of the
 * SIM card or network, else the one of the device locale (ISO 3166 code, e.g. "DE").
 */
class Countries(val defaultCountryIso: String) {

    companion object {
        fun of(context: Context): Countries {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val iso = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
                ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
                ?: ConfigurationCompat.getLocales(context.resources.configuration)[0]?.country.orEmpty()
            return Countries(iso.uppercase())
        }
    }
}
