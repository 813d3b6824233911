/*
 * Builds a view model entirely from delegates. Every member of each listed interface is forwarded
 * to the matching constructor argument, so the class adds no state or logic of its own.
 */
package com.dormeria.feature.ride.creation.viewmodel

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.viewmodel.delegates.CancelRideDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.BookingDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.BookingItineraryDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.PaymentSelectionDelegate
import javax.inject.Inject

/**
 * If two of these delegate interfaces ever declare the same member, Kotlin will require an
 * explicit override in this class.
 */
@RideCreationScope
internal class BookingViewModel @Inject constructor(
    bookingDelegate: BookingDelegate,
    paymentSelectionDelegate: PaymentSelectionDelegate,
    bookingItineraryDelegate: BookingItineraryDelegate,
    cancelRideDelegate: CancelRideDelegate
) : BookingDelegate by bookingDelegate,
    PaymentSelectionDelegate by paymentSelectionDelegate,
    BookingItineraryDelegate by bookingItineraryDelegate,
    CancelRideDelegate by cancelRideDelegate
