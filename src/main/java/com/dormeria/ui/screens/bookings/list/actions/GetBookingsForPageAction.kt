/*
 * Defines how one page of bookings is loaded for a ride filter. Success echoes the page number and
 * whether it is the last page, so callers know when to stop paging.
 */
package com.dormeria.ui.screens.bookings.list.actions

import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.ui.screens.bookings.list.Booking
import io.reactivex.Single

interface GetBookingsForPageAction {

  operator fun invoke(
    page: Int,
    rideFilterType: ApiRideFilterType,
  ): Single<Result>

  sealed class Result {
    data class Success(
      val bookings: List<Booking>,
      val page: Int,
      val isLastPage: Boolean,
    ) : Result()

    object Failure : Result()
  }
}
