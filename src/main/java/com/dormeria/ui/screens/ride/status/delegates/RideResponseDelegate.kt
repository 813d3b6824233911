/*
 * Combines two streams: the observed ride and a product list that is loaded once, so each ride
 * update is paired with that list. toChange turns each pair into RideUpdated, carrying ride data
 * and status, or into ProductMissing; rides whose status cannot be built are skipped. The reducer
 * copies RideUpdated into the state. In Active mode it also passes the old status and the update
 * to leadOnAction, so the close and rating steps fire only when the ride first enters those
 * statuses. A failed product load counts as an empty list, so every ride then reports
 * ProductMissing.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.R
import com.dormeria.api.models.ApiProduct
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.domain.payment.actions.util.toPaymentMethod
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.ride.models.toPassenger
import com.dormeria.domain.ride.models.ticketsData
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.getBookingConstraints
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.plugins.ride.RideObserver
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.rating.RatingArgs
import com.dormeria.ui.screens.ride.status.model.CancellationNote
import com.dormeria.ui.screens.ride.status.model.PaymentPrice
import com.dormeria.ui.screens.ride.status.model.RideData
import com.dormeria.ui.screens.ride.status.model.RideMode
import com.dormeria.ui.screens.ride.status.model.RideStatus
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import com.dormeria.ui.screens.ride.status.model.VehicleData
import com.dormeria.utils.datetime.TimeProvider
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Follows the ride: every change of it (with its product, for the time zone and the passenger
 * rules) becomes the state's ride data and status. On the active ride the end of the ride leads
 * on: a cancelled ride closes the screen, a finished ride goes to its rating.
 */
internal class RideResponseDelegate @Inject constructor(
    private val getAllProductsAction: GetAllProductsAction,
    private val rideId: String,
    private val rideObserver: RideObserver,
    private val timeProvider: TimeProvider,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Any> {
            changes {
                reduce<Change.RideUpdated> { change ->
                    val next = copy(rideData = change.rideData, rideStatus = change.rideStatus)
                    // Outside Active mode no action is added. For example, a Historical ride that
                    // turns Cancelled only updates its data and status.
                    next + if (rideMode == RideMode.Active) leadOnAction(rideStatus, change) else null
                }
                reduce<Change.ProductMissing> {
                    // The old ride data stays in place. Because the product list never changes,
                    // every later ride emission repeats this error.
                    this + ErrorMessageDelegate.ErrorMessage(TextRef.stringRes(R.string.common_error_generic))
                }
            }
            events {
                source {
                    // The product load runs once for each registration. A Failure result becomes
                    // an empty list instead of ending the stream.
                    val products = getAllProductsAction()
                        .map { (it as? GetAllProductsAction.Result.Success)?.products.orEmpty() }
                        .toObservable()
                    // combineLatest waits until both streams have emitted, so nothing reaches the
                    // state before the product list arrives. After that, every ride emission
                    // passes through with the same list.
                    Observable.combineLatest(rideObserver.observeRide(rideId), products) { ride, all -> ride to all }
                        .mapNotNull { (ride, all) -> toChange(ride, all.firstOrNull { it.id == ride.productId }) }
                }
            }
        }
    }

    /**
     * A ride still waiting for its driver has no status on this screen yet; it shows with the next
     * change.
     */
    private fun toChange(ride: ApiRideResponse, product: ApiProduct?): Change? {
        // The product is checked before the status, so a ride with an unknown product reports
        // ProductMissing even if its status could be read.
        if (product == null) return Change.ProductMissing
        val status = try {
            // The status is worked out against the clock at the moment the ride emission arrives,
            // and is not updated again until the next emission.
            RideStatusDelegate(ride, timeProvider.now()).rideStatus
        } catch (e: IllegalStateException) {
            // Only IllegalStateException is caught and logged as a warning. Any other exception
            // goes on as a stream error.
            Logger.logWarn(this, e.message, null)
            return null
        }
        return Change.RideUpdated(ride.toRideData(product), status)
    }

    /**
     * Example: previous Booked, new Cancelled gives RideCancelled. Previous Cancelled, new
     * Cancelled again gives null, so the screen is not closed twice. New Unrated but not rateable
     * gives null. A first update after a null status counts as entering the new status.
     */
    private fun leadOnAction(previous: RideStatus?, change: Change.RideUpdated): Any? {
        val status = change.rideStatus
        val data = change.rideData
        return when {
            // The note can be null, for example for the passenger's own cancellation; the action
            // is still sent.
            status is RideStatus.Cancelled && previous !is RideStatus.Cancelled ->
                StatusAction.RideCancelled(status.toCancellationNote(data))
            status is RideStatus.Booked.Finished.Unrated && status.rateable && previous !is RideStatus.Booked.Finished.Unrated ->
                Signal.NavigateToRating(RatingArgs(data.rideId, data.rideVersion))
            else -> null
        }
    }

    /**
     * The passenger knows why they cancelled, so their cancellations get no note.
     */
    private fun RideStatus.Cancelled.toCancellationNote(data: RideData): CancellationNote? {
        // The when is used as a value, so a new Cancelled case will not compile until it is listed
        // here. Cases that return early build their own note. Every other case yields a string
        // resource for the single note at the end.
        val message = when (this) {
            RideStatus.Cancelled.PassengerCancelled -> return null
            // Only this case carries a link, so that the passenger can switch to public transport
            // when a public transport uri is present.
            RideStatus.Cancelled.NoVehicleAvailable -> if (data.publicTransportUri != null) {
                return CancellationNote(TextRef.stringRes(R.string.cancellation_pt_no_vehicle_available), data.publicTransportUri)
            } else {
                R.string.cancellation_no_vehicle_available
            }
            // A translated reason from the server is shown as given. Without one, the generic
            // unknown-reason text is used.
            RideStatus.Cancelled.OtherReason -> data.cancellationReasonTranslated?.let {
                return CancellationNote(TextRef.string(it), null)
            } ?: R.string.cancellation_unknown_reason
            RideStatus.Cancelled.PassengerNotAcceptedInTime -> R.string.cancellation_passenger_did_not_accept_in_time
            RideStatus.Cancelled.DriverCancelled -> R.string.cancellation_driver_cancelled
            RideStatus.Cancelled.DriverRejected -> R.string.cancellation_driver_rejected
            RideStatus.Cancelled.DriverNotAcceptedInTime -> R.string.cancellation_driver_did_not_accept_in_time
            RideStatus.Cancelled.RideRequestOutdated -> R.string.cancellation_request_outdated
            RideStatus.Cancelled.NoStationsFound -> R.string.cancellation_no_stations_found
            RideStatus.Cancelled.ApplyFailed -> R.string.cancellation_apply_failed
            RideStatus.Cancelled.TransactionSaveFailed -> R.string.cancellation_transactional_save_failed
            RideStatus.Cancelled.NoTaskListFound -> R.string.cancellation_no_task_list_found
        }
        return CancellationNote(TextRef.stringRes(message), null)
    }

    /**
     * Copies the ride response into screen data. The product supplies the time zone, the passenger
     * rules and whether passengers can be updated.
     */
    private fun ApiRideResponse.toRideData(product: ApiProduct) = RideData(
        rideId = id,
        rideVersion = version,
        timezone = product.timezone,
        origin = origin,
        pickup = pickup,
        dropoff = dropoff,
        destination = destination,
        verificationCode = booking?.verificationCode,
        paymentPrice = fare?.let {
            // The checks run in order: a custom message comes first. Next, a zero booking price
            // means no charge, even if a final price is set. Otherwise the final price is used
            // when present, else the booking price, always with the booking price type. Example:
            // booking 0, final 500 gives NoCharge. With no fare at all, the price is null.
            when {
                it.showCustomMessage -> PaymentPrice.CustomMessage
                it.bookingPrice.amount == 0 -> PaymentPrice.NoCharge
                else -> (it.finalPrice ?: it.bookingPrice).let { price ->
                    PaymentPrice.Charge(Money(price.amount, price.currency), it.bookingPriceType)
                }
            }
        },
        paymentMethod = paymentMethod?.toPaymentMethod(),
        validForPassengerUntil = validForPassengerUntil,
        publicTransportUri = publicTransportUri,
        vehicleData = vehicle?.let { VehicleData(it.nickname, it.licensePlate) },
        route = route,
        passengers = passengers.map { it.toPassenger() },
        bookingConstraints = product.rideOptions.getBookingConstraints(vehicle),
        ticketData = ticketsData,
        supportsUpdatingPassengers = product.supportsUpdatingPassengersOnRide,
        cancellationReasonTranslated = cancellationReasonTranslated,
    )

    /**
     * RideUpdated replaces both data and status together. ProductMissing carries nothing and
     * leaves them as they were.
     */
    sealed class Change {
        data class RideUpdated(val rideData: RideData, val rideStatus: RideStatus) : Change()
        object ProductMissing : Change()
    }
}
