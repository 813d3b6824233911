/*
 * Turns a list of passenger types into one TextRef that counts each type present.
 */
@file:JvmName("PassengerTextKt")

package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.PassengerType
import com.dormeria.feature.ride.creation.R
import com.dormeria.textref.TextRef

/**
 * How many passengers of each type ride, e.g. "2 Adult, 1 Child", in the order of the types.
 */
internal fun List<PassengerType>.toPassengerText(): TextRef {
    // Counts each enum type in declaration order and skips zeros: [ADULT, CHILD, ADULT] yields two
    // parts, adult 2 then child 1.
    val counts = PassengerType.values().mapNotNull { type ->
        count { it == type }.takeIf { it > 0 }?.let { count -> TextRef.string("%d %s", count, TextRef.stringRes(type.title)) }
    }
    // Uses one %s per part, joined by ", "; a list with no types gives no parts.
    return TextRef.string(counts.joinToString(", ") { "%s" }, *counts.toTypedArray())
}

private val PassengerType.title: Int
    get() = when (this) {
        PassengerType.ADULT -> R.string.ride_options_adult
        PassengerType.CHILD -> R.string.ride_options_children
        PassengerType.INFANT -> R.string.ride_options_infant
    }
