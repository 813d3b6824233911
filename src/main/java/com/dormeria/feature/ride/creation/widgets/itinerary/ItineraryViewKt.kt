/*
 * Null-safe fallback: a null CharSequence becomes an empty one.
 */
@file:JvmName("ItineraryViewKt")

package com.dormeria.feature.ride.creation.widgets.itinerary

internal fun CharSequence?.orEmpty(): CharSequence = this ?: ""
