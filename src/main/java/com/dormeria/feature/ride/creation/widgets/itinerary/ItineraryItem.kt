/*
 * Holds a location, a time, a walking text and an optional array of transport options. Equality
 * and hashing are overridden so the array is compared by its contents rather than by identity.
 */
package com.dormeria.feature.ride.creation.widgets.itinerary

data class ItineraryItem(
    val location: CharSequence,
    val time: CharSequence,
    val walkingText: CharSequence = "",
    val publicTransportOptions: IntArray? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItineraryItem

        if (location != other.location) return false
        if (time != other.time) return false
        if (walkingText != other.walkingText) return false
        // Arrays compare by identity with !=, so contentEquals is used; two null arrays count as
        // equal, one null does not.
        if (publicTransportOptions != null) {
            if (other.publicTransportOptions == null) return false
            if (!publicTransportOptions.contentEquals(other.publicTransportOptions)) return false
        } else if (other.publicTransportOptions != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = location.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + walkingText.hashCode()
        // contentHashCode makes items equal by contents hash alike; a null array adds 0.
        result = 31 * result + (publicTransportOptions?.contentHashCode() ?: 0)
        return result
    }
}
