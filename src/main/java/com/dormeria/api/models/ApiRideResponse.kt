package com.dormeria.api.models

import android.net.Uri
import com.serjltt.moshi.adapters.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * A ride of the user. [version] changes with every change of the ride; requests that change it
 * send the version they saw. [pickup] and [dropoff] are where the vehicle meets the passenger
 * and are known once the ride is matched.
 */
@JsonClass(generateAdapter = true)
data class ApiRideResponse(
    val id: String,
    val version: Int,
    @Json(name = "product_id")
    val productId: String,
    val state: ApiBookingState,
    val prebooked: Boolean,
    val origin: ApiLocation,
    val destination: ApiLocation,
    val pickup: ApiLocation?,
    val dropoff: ApiLocation?,
    val passengers: List<ApiPassengerSelection>,
    val fare: ApiFare?,
    @Json(name = "payment_method")
    val paymentMethod: ApiPaymentMethod?,
    @Json(name = "offered_solutions")
    val offeredSolutions: List<ApiOfferedSolution>,
    @Json(name = "valid_for_passenger_until")
    val validForPassengerUntil: Instant?,
    val vehicle: ApiVehicle?,
    val driver: Driver?,
    @Json(name = "vehicle_reached_pickup")
    val vehicleReachedPickup: Boolean,
    @Json(name = "vehicle_reached_dropoff")
    val vehicleReachedDropoff: Boolean,
    val route: Route?,
    val booking: Booking?,
    @Json(name = "cancellation_reason")
    val cancellationReason: ApiCancellationReason?,
    @Json(name = "cancellation_reason_translated")
    val cancellationReasonTranslated: String?,
    @Json(name = "public_transport_uri")
    val publicTransportUri: Uri?,
    val rateable: Boolean,
    val rating: ApiRatingResponse?,
    val tippable: Boolean,
    val tip: ApiTip?,
    val receipts: List<Receipt>,
    @Json(name = "support_uri")
    val supportUri: String?,
    val ticket: Ticket?,
) {
    @JsonClass(generateAdapter = true)
    data class ApiPassengerSelection(
        val type: ApiPassengerType,
        val bahncard: Boolean,
        val wheelchair: Boolean,
        val walker: Boolean,
        @Json(name = "public_transport_ticket")
        val publicTransportTicket: Boolean,
        @Json(name = "blue_badge")
        val bluebadge: Boolean,
        @Json(name = "first_name")
        val firstName: String?,
        @Json(name = "last_name")
        val lastName: String?,
    )

    /** The driver of the ride's vehicle. */
    @JsonClass(generateAdapter = true)
    data class Driver(
        @Json(name = "first_name")
        val firstName: String?,
    )

    /** The way of the vehicle from pickup to drop-off. */
    @JsonClass(generateAdapter = true)
    data class Route(
        val track: ApiTrack,
    )

    /** [verificationCode] is what the passenger shows the driver. */
    @JsonClass(generateAdapter = true)
    data class Booking(
        @Json(name = "verification_code")
        val verificationCode: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Receipt(
        val type: Type,
        val url: String?,
    ) {
        @FallbackEnum(name = "UNSUPPORTED")
        enum class Type { RIDE, RIDE_PAYMENT_RECOVERY, RIDE_REFUND, TIP, PERSONAL_DISCOUNT, SERVICE_CREDIT, UNSUPPORTED }
    }

    /**
     * The ride's ticket as a web page; with [mobileTicketData] it is also one mobile ticket per
     * passenger (in passenger order) at [host].
     */
    @JsonClass(generateAdapter = true)
    data class Ticket(
        @Json(name = "ticket_url")
        val ticketUrl: String,
        val host: String?,
        @Json(name = "mobile_ticket_data")
        val mobileTicketData: List<MobileTicketData?>?,
    ) {
        @JsonClass(generateAdapter = true)
        data class MobileTicketData(
            @Json(name = "purchase_id")
            val purchaseId: String,
            @Json(name = "customer_code")
            val customerCode: String,
        )
    }
}

/** True when the ride drops the passenger off somewhere else than the destination. */
val ApiRideResponse.hasDifferentDropoffAndDestinationPoints: Boolean
    get() = dropoff != null && (dropoff.lat != destination.lat || dropoff.lng != destination.lng)
