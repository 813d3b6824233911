/*
 * Works out, from a ride-creation Step, what the server needs to verify. getNeedsVerification
 * reports whether the step's own editable field is confirmed, and toInquiryRequest builds the most
 * specific inquiry that the confirmed values allow. The getConfirmed helpers read time and
 * destination whatever the step type. equalsForVerification compares two steps only on the fields
 * listed for each type.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.feature.ride.creation.actions.InquireRideAction
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.bookingTime
import com.dormeria.feature.ride.creation.utils.getDestination

const val VERIFICATION_MIN_DURATION_MILLIS = 500L

/**
 * Returns null whenever no booking time is available, so callers get a request only if a time is
 * known.
 */
internal fun Step.toInquiryRequest(): InquireRideAction.Request? {
    val (time, origin, destination) = when (this) {
        is Step.Time -> Triple(bookingTime.getConfirmedValue(), null, null)
        is Step.PrebookingTime -> Triple(bookingTime.getConfirmedValue(), null, null)
        is Step.Origin -> {
            val confirmedOrigin = origin.getConfirmedAddress()
            // A confirmed location that is not a Location.Address counts as unconfirmed and leads
            // to no request.
            if (confirmedOrigin == null) Triple(null, null, null)
            else Triple(bookingTime, confirmedOrigin, null)
        }
        is Step.Destination -> {
            val confirmedDestination = destination.getConfirmedAddress()
            if (confirmedDestination == null) Triple(null, null, null)
            else Triple(bookingTime, origin, confirmedDestination)
        }
        is Step.Options,
        is Step.Offers,
        is Step.Booking -> Triple(null, null, null)
    }
    // The checks run in order: time null gives null, origin null gives Time, destination null
    // gives Origin, and otherwise Destination. For example, a Time step with confirmed time t
    // gives Triple(t, null, null), which becomes Request.Time(t).
    return when {
        time == null || origin == null || destination == null ->
            if (time == null || origin == null) {
                if (time == null) null else InquireRideAction.Request.Time(time)
            } else InquireRideAction.Request.Origin(time, origin)
        else -> InquireRideAction.Request.Destination(time, origin, destination)
    }
}

/**
 * Only the field that the step itself edits is checked. Options, Offers and Booking never ask for
 * verification.
 */
internal fun Step.getNeedsVerification(): Boolean = when (this) {
    is Step.Time -> bookingTime is Setting.Confirmed
    is Step.PrebookingTime -> bookingTime is Setting.Confirmed
    is Step.Origin -> origin is Setting.Confirmed
    is Step.Destination -> destination is Setting.Confirmed
    is Step.Options,
    is Step.Offers,
    is Step.Booking -> false
}

/**
 * Time steps hold the time as a Setting and must be confirmed to count. Later steps hold the value
 * directly.
 */
internal fun Step.getConfirmedBookingTime(): BookingTime? = when (this) {
    is Step.Time -> bookingTime.getConfirmedValue()
    is Step.PrebookingTime -> bookingTime.getConfirmedValue()
    is Step.Origin -> bookingTime
    is Step.Destination -> bookingTime
    is Step.Options -> bookingTime
    is Step.Offers,
    is Step.Booking -> bookingTime
}

/**
 * Offers reads the destination from optionsData, and Booking goes through getDestination.
 */
internal fun Step.getConfirmedDestination(): Location? = when (this) {
    is Step.Time -> destination.getConfirmedValue()
    is Step.PrebookingTime -> destination.getConfirmedValue()
    is Step.Origin -> destination.getConfirmedValue()
    is Step.Destination -> destination.getConfirmedValue()
    is Step.Options -> destination
    is Step.Offers -> optionsData.destination
    is Step.Booking -> getDestination()
}

/**
 * A null setting, or any setting that is not Confirmed, yields null.
 */
private fun <T : Any> Setting<T>?.getConfirmedValue(): T? =
    (this as? Setting.Confirmed)?.value

private fun Setting<Location>?.getConfirmedAddress(): Location.Address? =
    (this as? Setting.Confirmed)?.value as? Location.Address

/**
 * Time steps compare time, origin and destination, and Origin steps compare origin and
 * destination. Destination steps compare only destination and ignore their time and origin. The
 * remaining steps use full equality.
 */
internal fun Step.equalsForVerification(other: Step): Boolean =
    when (this) {
        is Step.Time -> equals(
            other = other,
            Step.Time::bookingTime,
            Step.Time::origin,
            Step.Time::destination
        )
        is Step.PrebookingTime -> equals(
            other = other,
            Step.PrebookingTime::bookingTime,
            Step.PrebookingTime::origin,
            Step.PrebookingTime::destination
        )
        is Step.Origin -> equals(
            other = other,
            Step.Origin::origin,
            Step.Origin::destination
        )
        is Step.Destination -> equals(
            other = other,
            Step.Destination::destination
        )
        is Step.Options -> this == other
        is Step.Offers -> this == other
        is Step.Booking -> this == other
    }

// Same instance, or same type with equal values for all given properties.
private inline fun <reified T : Step> T.equals(
    other: Any?,
    vararg propertySelectors: T.() -> Any?,
): Boolean {
    // T is the receiver's type, so another Step subtype fails the is-check and gives false.
    if (this === other) return true
    if (other !is T) return false
    return propertySelectors.all { selector -> selector(this) == other.selector() }
}
