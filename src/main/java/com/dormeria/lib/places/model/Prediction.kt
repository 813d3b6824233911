/*
 * Holds one autocomplete suggestion: styled texts, place id and type names.
 */
package com.dormeria.lib.places.model

data class Prediction(
    val mainText: CharSequence,
    val subText: CharSequence,
    val placeId: String,
    val types: List<String>,
)
