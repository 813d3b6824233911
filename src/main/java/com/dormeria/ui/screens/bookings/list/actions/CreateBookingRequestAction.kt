/*
 * Declares how a chosen origin, destination, product and optional departure or arrival time become
 * a ride booking request, delivered asynchronously as Success or Failure.
 */
package com.dormeria.ui.screens.bookings.list.actions

import com.dormeria.api.models.ApiLocation
import com.dormeria.api.models.ApiProduct
import io.reactivex.Single
import java.time.Instant

interface CreateBookingRequestAction {

  operator fun invoke(
    origin: ApiLocation,
    destination: ApiLocation,
    product: ApiProduct,
    departure: Instant?,
    arrival: Instant?,
  ): Single<Result>

  sealed class Result {
    data class Success(val request: RideBookingRequest) : Result()
    object Failure : Result()
  }
}
