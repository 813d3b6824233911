/*
 * Describes when a ride is booked, either a fixed instant with a lounge or departing immediately.
 * DepartNow always reports a null time and the Departure lounge, and the component functions let
 * both values be destructured.
 */
package com.dormeria.domain.ride.models

import java.io.Serializable
import java.time.Instant

sealed class BookingTime : Serializable {

    abstract val time: Instant?
    abstract val lounge: Lounge

    open operator fun component1(): Instant? = time

    open operator fun component2(): Lounge = lounge

    data class Fixed(
        override val time: Instant,
        override val lounge: Lounge,
    ) : BookingTime()

    object DepartNow : BookingTime() {
        override val time: Instant?
            get() = null
        override val lounge: Lounge
            get() = Lounge.Departure
    }
}
