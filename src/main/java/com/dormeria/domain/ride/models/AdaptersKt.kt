/*
 * Converts passenger and ride data between the API models and the domain models in both
 * directions, and maps public transport types to drawable icon ids. Passenger types go through a
 * one-to-one mapping, and an unsupported API type becomes null before the caller picks a fallback.
 * A ride's ticket becomes per-passenger mobile tickets when mobile ticket data is present and
 * non-empty, and otherwise a web ticket link.
 */
package com.dormeria.domain.ride.models

import com.dormeria.api.models.ApiPassengerSelectionRequest
import com.dormeria.api.models.ApiPassengerType
import com.dormeria.api.models.ApiPublicTransportType
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.domain.ride.R
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity

fun Passenger.toApiPassengerSelectionRequest() = ApiPassengerSelectionRequest(
    type = type.toApiPassengerType(),
    bahncard = bahncard,
    wheelchair = wheelchair,
    walker = walker,
    publicTransportTicket = publicTransportTicket,
    bluebadge = bluebadge,
    firstName = this.name?.firstName,
    lastName = this.name?.lastName,
)

private fun PassengerType.toApiPassengerType() = when (this) {
    PassengerType.ADULT -> ApiPassengerType.ADULT
    PassengerType.CHILD -> ApiPassengerType.CHILD
    PassengerType.INFANT -> ApiPassengerType.INFANT
}

/**
 * The name is built only when both first and last name are present, so a passenger with only a
 * first name gets a null name. An unsupported API type falls back to ADULT.
 */
fun ApiRideResponse.ApiPassengerSelection.toPassenger() = Passenger(
    name = if (firstName != null && lastName != null) {
        Passenger.Name(firstName = firstName!!, lastName = lastName!!)
    } else {
        null
    },
    type = type.toPassengerType() ?: PassengerType.ADULT,
    bahncard = bahncard,
    wheelchair = wheelchair,
    walker = walker,
    publicTransportTicket = publicTransportTicket,
    bluebadge = bluebadge,
)

/**
 * UNSUPPORTED yields null. The warning is written only when WARN severity is loggable, so callers
 * must supply their own fallback.
 */
fun ApiPassengerType.toPassengerType() = when (this) {
    ApiPassengerType.ADULT -> PassengerType.ADULT
    ApiPassengerType.CHILD -> PassengerType.CHILD
    ApiPassengerType.INFANT -> PassengerType.INFANT
    ApiPassengerType.UNSUPPORTED -> {
        if (Logger.isLoggable(Severity.WARN)) {
            Logger.logWarn(this, "Unsupported passenger type: $this", null)
        }
        null
    }
}

/**
 * A missing ticket gives null. Null or empty mobile ticket data gives a WebTicket with the ticket
 * URL. Otherwise host must be non-null, or the !! throws.
 */
val ApiRideResponse.ticketsData: TicketData?
    get() = ticket?.let { ticket ->
        ticket.mobileTicketData?.ifEmpty { null }?.let { mobileTicketData ->
            TicketData.TickeosTickets(
                fallbackUrl = ticket.ticketUrl,
                tickets = mapToPassengerTicket(mobileTicketData, ticket.host!!, passengers),
            )
        } ?: TicketData.WebTicket(ticket.ticketUrl)
    }

/**
 * Tickets are matched to passengers by position. A null entry is skipped but its index is still
 * used, so entry 2 always pairs with passengers[2]. The passengers list must be at least as long
 * as the ticket list, or the index lookup throws.
 */
private fun mapToPassengerTicket(
    mobileTicketData: List<ApiRideResponse.Ticket.MobileTicketData?>,
    host: String,
    passengers: List<ApiRideResponse.ApiPassengerSelection>,
): List<TicketData.TickeosTickets.PassengerTicket> = mobileTicketData.mapIndexedNotNull { index, ticketData ->
    ticketData?.let {
        val passenger = passengers[index]
        // Missing name parts are filled in separately. For example, a null firstName with lastName
        // "Berg" gives "Passenger Berg", and both missing at index 2 gives "Passenger 2".
        TicketData.TickeosTickets.PassengerTicket(
            passengerLabel = "${passenger.firstName ?: "Passenger"} ${passenger.lastName ?: index}",
            TicketIdent(
                host = host,
                ticketId = it.purchaseId,
                customerCode = it.customerCode,
            ),
        )
    }
}

fun ApiPublicTransportType.toIcon() = when (this) {
    ApiPublicTransportType.BUS -> R.drawable.ic_public_transport_bus
    ApiPublicTransportType.TRAM -> R.drawable.ic_public_transport_tram
    ApiPublicTransportType.TRAIN_SUBURBAN_TRAIN -> R.drawable.ic_public_transport_sbahn
    ApiPublicTransportType.TRAIN_LONG_DISTANCE -> R.drawable.ic_public_transport_train
    ApiPublicTransportType.TRAIN_REGIONAL -> R.drawable.ic_public_transport_regio
    ApiPublicTransportType.UNDERGROUND -> R.drawable.ic_public_transport_ubahn
    ApiPublicTransportType.UNSUPPORTED -> R.drawable.ic_public_transport_generic
}

/**
 * UNSUPPORTED is removed before mapping, so the generic icon never appears here. For example,
 * [BUS, UNSUPPORTED, TRAM] yields two icon ids.
 */
fun List<ApiPublicTransportType>.toIcons() = filterNot { it == ApiPublicTransportType.UNSUPPORTED }
    .map(ApiPublicTransportType::toIcon)
    .toIntArray()
