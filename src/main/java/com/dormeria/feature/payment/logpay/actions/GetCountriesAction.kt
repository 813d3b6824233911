package com.dormeria.feature.payment.logpay.actions

import java.util.Locale

/**
 * The countries a LogPay billing address can be in, by name in the user's language.
 */
fun interface GetCountriesAction {
    operator fun invoke(): List<Country>

    /** [code] is the ISO 3166 code, e.g. "DE". */
    data class Country(val code: String, val name: String)
}

internal class DefaultGetCountriesAction : GetCountriesAction {
    override fun invoke(): List<GetCountriesAction.Country> = Locale.getISOCountries()
        .map { GetCountriesAction.Country(it, Locale("", it).displayCountry) }
        .sortedBy { it.name }
}
