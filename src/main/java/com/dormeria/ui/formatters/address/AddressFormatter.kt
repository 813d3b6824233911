/*
 * Builds one-line address strings from locations, stations or loose parts, dropping blank parts so
 * that no stray separators remain.
 */
package com.dormeria.ui.formatters.address

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiStation

/**
 * One-line addresses: "street number, postal code city[, country]", leaving out what is
 * missing. A location without any address part shows its name.
 */
class AddressFormatter {

    /**
     * A location's formattedStreet wins over street name plus number, and no country is shown
     * here. An empty result falls back to the location name, or to an empty string.
     */
    fun format(location: ApiLocation): String =
        format(location.formattedStreet ?: street(location.streetName, location.streetNumber), location.postalCode, location.city, null)
            .ifEmpty { location.locationName.orEmpty() }

    fun format(station: ApiStation): String =
        format(street(station.streetName, station.streetNumber), station.postalCode, station.city, null)
            .ifEmpty { station.locationName.orEmpty() }

    /**
     * Example: street "Main St 5", postal code null, city "Berlin" gives "Main St 5, Berlin".
     */
    fun format(street: String?, postalCode: String?, city: String?, country: String?): String =
        listOf(street, join(" ", postalCode, city), country)
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")

    private fun street(streetName: String?, streetNumber: String?): String = join(" ", streetName, streetNumber)

    private fun join(separator: String, vararg parts: String?): String =
        parts.filterNot { it.isNullOrBlank() }.joinToString(separator)
}
