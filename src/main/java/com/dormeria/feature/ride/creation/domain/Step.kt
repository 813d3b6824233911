/*
 * Models each stage of a ride-creation flow as an immutable state that carries the booking data
 * gathered so far and the map viewport to show. Fields that are nullable in early steps become
 * non-null later: Origin needs a settled booking time, Destination a resolved origin address, and
 * Options both addresses plus options. Every subclass fixes its own Type constant, so callers can
 * branch on the enum without type checks.
 */
package com.dormeria.feature.ride.creation.domain

import com.dormeria.api.models.ApiArea
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.feature.ride.creation.utils.toMapViewport

internal sealed class Step {

  abstract val mapViewport: MapViewport
  abstract val type: Type

  /**
   * Has one constant per subclass, and each subclass returns its own.
   */
  enum class Type {
    TIME,
    PREBOOKING_TIME,
    ORIGIN,
    DESTINATION,
    OPTIONS,
    OFFERS,
    BOOKING
  }

  data class Time(
    val bookingTime: Setting<BookingTime>?,
    val origin: Setting<Location>?,
    val destination: Setting<Location>?,
    val options: BookingOptions?,
    override val mapViewport: MapViewport,
    val fallbackLocationViewport: MapViewport.CenterOnPoint
  ) : Step() {
    override val type: Type = Type.TIME
  }

  /**
   * Unlike Time, bookingTime is required here, and it adds the time picker's configuration.
   */
  data class PrebookingTime(
    val bookingTime: Setting<BookingTime>,
    val origin: Setting<Location>?,
    val destination: Setting<Location>?,
    val options: BookingOptions?,
    override val mapViewport: MapViewport,
    val fallbackLocationViewport: MapViewport.CenterOnPoint,
    val timePickerConfig: TimePickerConfig
  ) : Step() {
    override val type: Type = Type.PREBOOKING_TIME
  }

  data class Origin(
    val bookingTime: BookingTime,
    val origin: Setting<Location>,
    val destination: Setting<Location>?,
    val options: BookingOptions?,
    val zoom: Float,
    val area: ApiArea
  ) : Step() {
    override val type: Type = Type.ORIGIN
    /**
     * Computed on every access from the current origin, so a copy with a new origin moves the map
     * with no separate viewport field to keep in sync.
     */
    override val mapViewport: MapViewport.CenterOnPoint get() = origin.value.toMapViewport(zoom)
  }

  data class Destination(
    val bookingTime: BookingTime,
    val origin: Location.Address,
    val destination: Setting<Location>,
    val options: BookingOptions?,
    val zoom: Float,
    val originArea: ApiArea,
    val area: ApiArea
  ) : Step() {
    override val type: Type = Type.DESTINATION
    /**
     * Follows the destination the same way Origin follows its origin.
     */
    override val mapViewport: MapViewport.CenterOnPoint get() = destination.value.toMapViewport(zoom)
  }

  data class Options(
    val bookingTime: BookingTime,
    val origin: Location.Address,
    val destination: Location.Address,
    val options: BookingOptions,
    val constraints: BookingConstraints,
    val originArea: ApiArea,
    val destinationArea: ApiArea,
    val locationZoom: Float,
    val creatingRide: Boolean,
    override val mapViewport: MapViewport
  ) : Step() {
    override val type: Type = Type.OPTIONS
  }

  /**
   * offersOperation defaults to Loading, so a newly built Offers step starts loading.
   */
  data class Offers(
    val optionsData: OptionsData,
    override val mapViewport: MapViewport,
    val rideId: String,
    val rideData: RideData?,
    val offersOperation: OffersOperation = OffersOperation.Loading
  ) : Step() {
    override val type: Type = Type.OFFERS
  }

  data class Booking(
    val optionsData: OptionsData?,
    override val mapViewport: MapViewport,
    val rideId: String,
    val solutionId: String?,
    val info: ActiveBookingData?,
    val supportsMultipleBookingSolutions: Boolean
  ) : Step() {
    override val type: Type = Type.BOOKING

    /**
     * paymentSelection and bookingOperation default to null, so an instance can be built from
     * rideData alone.
     */
    data class ActiveBookingData(
      val rideData: RideData,
      val paymentSelection: PaymentSelection? = null,
      val bookingOperation: BookingOperation? = null
    )
  }
}
