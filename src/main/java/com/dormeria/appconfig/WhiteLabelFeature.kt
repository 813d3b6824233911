/*
 * Sealed feature hierarchy, so a when over it can be exhaustive; DbCityTicket carries two Int
 * fields.
 */
package com.dormeria.appconfig

sealed interface WhiteLabelFeature {
    data class DbCityTicket(
        val subtitle: Int,
        val description: Int,
    ) : WhiteLabelFeature
}
