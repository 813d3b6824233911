// Stand-in for Google Places (com.google.android.libraries.places.api.model): a place suggested for a search text.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

/** The texts mark each word of the search [query] they contain with the given style. */
class AutocompletePrediction internal constructor(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    val placeTypes: List<Place.Type>,
    private val query: String,
) {
    fun getPrimaryText(matchStyle: CharacterStyle?): SpannableString = highlighted(primaryText, matchStyle)

    fun getSecondaryText(matchStyle: CharacterStyle?): SpannableString = highlighted(secondaryText, matchStyle)

    private fun highlighted(text: String, style: CharacterStyle?) = SpannableString(text).apply {
        if (style == null) return@apply
        query.split(' ').filter { it.isNotBlank() }.forEach { word ->
            val start = text.indexOf(word, ignoreCase = true)
            if (start >= 0) setSpan(CharacterStyle.wrap(style), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
