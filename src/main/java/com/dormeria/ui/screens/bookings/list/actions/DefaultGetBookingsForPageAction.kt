/*
 * Loads one page of booked rides and turns each into a Booking with its product and the follow-up
 * options the UI may offer. invoke zips three Singles: the ride page, the full product list and
 * whether a ride is currently in progress. It maps them only when the product lookup succeeds. A
 * product Error yields Failure, and any error raised by the sources or by the mapping is logged
 * and also turned into Failure, so callers see a result value rather than a Single error.
 */
package com.dormeria.ui.screens.bookings.list.actions

import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.models.getPayment
import com.dormeria.domain.ride.models.ticketsData
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.plugins.ride.CurrentRideRepository
import com.dormeria.ui.screens.bookings.ReBookingValidator
import com.dormeria.ui.screens.bookings.list.BookedRidesPage
import com.dormeria.ui.screens.bookings.list.BookedRidesProvider
import com.dormeria.ui.screens.bookings.list.Booking
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

class DefaultGetBookingsForPageAction @Inject constructor(
  private val bookedRidesProvider: BookedRidesProvider,
  private val getAllProductsAction: GetAllProductsAction,
  private val currentRideRepository: CurrentRideRepository,
  private val bookingValidator: ReBookingValidator,
) : GetBookingsForPageAction {

  override fun invoke(
    page: Int,
    rideFilterType: ApiRideFilterType,
  ): Single<GetBookingsForPageAction.Result> {
    return Singles.zip(
      bookedRidesProvider.getRides(page, rideFilterType),
      getAllProductsAction(),
      currentRideRepository.getCurrentRide().map { it.isPresent },
    ) { bookedRides, productsResult, rideInProgress ->
      when (productsResult) {
        is GetAllProductsAction.Result.Success ->
          mapToSuccessResult(bookedRides, productsResult.products, rideInProgress)
        is GetAllProductsAction.Result.Error -> GetBookingsForPageAction.Result.Failure
      }
    }.onErrorReturn {
      // Logs only when ERROR severity is enabled; Failure is returned either way.
      if (Logger.isLoggable(Severity.ERROR)) {
        Logger.logError(this, "Cannot fetch booking list", it)
      }
      GetBookingsForPageAction.Result.Failure
    }
  }

  /**
   * A ride whose productId matches no entry in products throws at the !! lookup. The onErrorReturn
   * in invoke turns that into Failure for the whole page, not just that ride.
   */
  private fun mapToSuccessResult(
    bookedRidesPage: BookedRidesPage,
    products: List<ApiProduct>,
    hasCurrentRide: Boolean,
  ) = GetBookingsForPageAction.Result.Success(
    page = bookedRidesPage.page,
    isLastPage = bookedRidesPage.isLastPage,
    bookings = bookedRidesPage.rides.map { ride ->
      val rideProduct = products.find { it.id == ride.productId }!!
      Booking(
        rideId = ride.id,
        state = ride.state,
        failedPayment = false,
        pickup = ride.pickup,
        origin = ride.origin,
        destination = ride.destination,
        payment = ride.getPayment(),
        product = rideProduct,
        moreOptions = createMoreOptions(ride, hasCurrentRide, rideProduct, products),
      )
    },
  )

  /**
   * Apart from the guard, BookAgain and ReturnRide are always present. Tickets is added when
   * ticketsData is non-null, and one Receipt is added per receipt that has a url. Support is added
   * when supportUri is set. Because the result is a Set, equal options collapse into one.
   */
  private fun createMoreOptions(
    ride: ApiRideResponse,
    hasCurrentRide: Boolean,
    rideProduct: ApiProduct,
    products: List<ApiProduct>,
  ): Set<Booking.Option> {
    // A ride in progress or an invalid fixed-station setup removes every option, receipts and
    // support included.
    if (!hasMoreOptions(ride, hasCurrentRide, products)) {
      return emptySet()
    }
    val ticketsData = ride.ticketsData
    return setOfNotNull(
      Booking.Option.BookAgain,
      Booking.Option.ReturnRide,
      ticketsData?.let(Booking.Option::Tickets),
    ) + (if (rideProduct.supportsPrebookingUiAssistance) {
      // Tomorrow and OneWeek appear only for products with prebooking UI assistance, and OneWeek
      // also needs a recent origin or destination time.
      setOfNotNull(
        Booking.Option.Tomorrow,
        Booking.Option.OneWeek.takeIf { oneWeekVisible(ride) },
      )
    } else {
      emptySet()
    }) + ride.receipts.mapNotNull { receipt ->
      receipt.url?.let { url ->
        Booking.Option.Receipt(
          name = receipt.type.getDisplayName(),
          url = url,
        )
      }
    } + (ride.supportUri?.let { setOf(Booking.Option.Support(it)) } ?: emptySet())
  }

  /**
   * Every product in the list is checked, not only the ride's own. One product flagged by
   * isFixedStationsWithInvalidStationId therefore hides the options of every ride on the page.
   */
  private fun hasMoreOptions(
    ride: ApiRideResponse,
    hasCurrentRide: Boolean,
    currentProducts: List<ApiProduct>,
  ) =
    !hasCurrentRide && currentProducts.none { product ->
      bookingValidator.isFixedStationsWithInvalidStationId(ride, product)
    }

  private fun oneWeekVisible(ride: ApiRideResponse) =
    ride.origin.time.isLessThanOneWeekInThePast() || ride.destination.time.isLessThanOneWeekInThePast()

  /**
   * A null time counts as not recent. Any time later than exactly seven days before now counts as
   * recent, future times included. Example: with now at day 10 noon, day 4 noon is inside the
   * window and day 2 noon is not.
   */
  private fun Instant?.isLessThanOneWeekInThePast() = this?.let { it > Instant.now() - Duration.ofDays(7) } ?: false
}
