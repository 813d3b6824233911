/*
 * Builds a RideBookingRequest from the caller's choices, consulting ReBookingValidator only to
 * decide whether station ids are kept. The work runs lazily inside Single.fromCallable, and any
 * exception thrown while building becomes Failure instead of an error signal.
 */
package com.dormeria.ui.screens.bookings.list.actions

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.ui.screens.bookings.ReBookingValidator
import io.reactivex.Single
import java.time.Instant
import javax.inject.Inject

class DefaultCreateBookingRequestAction @Inject constructor(
  private val reBookingValidator: ReBookingValidator,
) : CreateBookingRequestAction {

  override fun invoke(
    origin: ApiLocation,
    destination: ApiLocation,
    product: ApiProduct,
    departure: Instant?,
    arrival: Instant?,
  ) = Single.fromCallable { validate(origin, destination, product, departure, arrival) }
    .onErrorReturnItem(CreateBookingRequestAction.Result.Failure)

  private fun validate(
    origin: ApiLocation,
    destination: ApiLocation,
    product: ApiProduct,
    departure: Instant?,
    arrival: Instant?,
  ): CreateBookingRequestAction.Result {
    // One flag governs both ends: when the validator asks to clear the station id, origin and
    // destination are both copied with stationId set to null.
    val useStationId = !reBookingValidator.clearStationId(product)
    // Departure wins when both times are set. With departure null and arrival at 10:00, the
    // request gets bookingTime 10:00 and Lounge.Arrival. With both null it gets a null time and
    // Lounge.Arrival.
    return CreateBookingRequestAction.Result.Success(
      request = RideBookingRequest(
        origin = if (useStationId) origin else origin.copy(stationId = null),
        destination = if (useStationId) destination else destination.copy(stationId = null),
        product = product,
        bookingTime = departure ?: arrival,
        lounge = if (departure != null) Lounge.Departure else Lounge.Arrival,
      ),
    )
  }
}
