/*
 * Holds the display rules for the booking itinerary. They decide whether the public transport
 * schedule shows and whether origin and destination stand in for pickup and dropoff markers. They
 * also map ride state streams into deduplicated optional values.
 */
@file:JvmName("BookingItineraryDelegateKt")

package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import com.dormeria.api.models.ApiLocation
import com.dormeria.feature.ride.creation.domain.RideData
import com.dormeria.feature.ride.creation.domain.State
import io.reactivex.Observable
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional

private val twoHours = Duration.of(2, ChronoUnit.HOURS)

/**
 * Needs a uri and either no ride date or a current time at most two hours past the ride. A future
 * ride gives a negative duration and stays visible. With a ride at 10:00, the schedule shows at
 * 12:00 but is hidden at 12:30.
 */
internal fun isPublicTransportScheduleVisible(
    publicTransportUri: String?,
    currentTime: Instant,
    rideDate: Instant?,
) =
    publicTransportUri != null &&
        (rideDate == null || Duration.between(rideDate, currentTime) <= twoHours)

internal val RideData.useOriginInsteadOfPickup
    get() = !isMarkerVisible(pickup)

internal val RideData.useDestinationInsteadOfDropoff
    get() = !isMarkerVisible(dropoff)

/**
 * A null location, or one with no station and no positive walking duration, is not visible.
 */
private fun isMarkerVisible(location: ApiLocation?) =
    (location?.stationId != null) || ((location?.walkingDuration ?: 0L) > 0L)

internal inline fun <T : Any> Observable<State>.mapDistinctWhenReady(
    crossinline block: (State.Ready) -> Optional<T>,
): Observable<Optional<T>> =
    map { state ->
        when (state) {
            is State.Starting -> Absent
            is State.Ready -> block(state)
        }
    }.distinctUntilChanged()
