/*
 * A serializable domain passenger with an optional name and booleans for passenger needs and
 * passes, converted to and from the API passenger selections.
 */
package com.dormeria.domain.ride.models

import java.io.Serializable

data class Passenger(
    val name: Name?,
    val type: PassengerType,
    val wheelchair: Boolean,
    val bahncard: Boolean,
    val walker: Boolean,
    val publicTransportTicket: Boolean,
    val bluebadge: Boolean,
) : Serializable {

    data class Name(
        val firstName: String,
        val lastName: String,
    )
}
