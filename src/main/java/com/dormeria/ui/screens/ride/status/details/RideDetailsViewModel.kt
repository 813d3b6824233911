/*
 * Turns each ride update from RideObserver into the rows of a ride details list, and also exposes
 * a loading signal, cancel-button visibility and a cancel-navigation event. Every one of these
 * streams is lazy and built on the single rideUpdates observable, so rideId must be set before any
 * of them is first read. Cancel taps go into a subject and are paired with the latest ride update
 * to emit that ride's id.
 */
package com.dormeria.ui.screens.ride.status.details

import androidx.lifecycle.ViewModel
import com.dormeria.R
import com.dormeria.api.models.ApiFare
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.models.RidePayment
import com.dormeria.api.models.getPayment
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.actions.util.toPaymentMethod
import com.dormeria.domain.payment.models.Money
import com.dormeria.plugins.ride.RideObserver
import com.dormeria.textref.TextRef
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class RideDetailsViewModel @Inject constructor(
    private val rideObserver: RideObserver,
    private val formatMoneyAction: FormatMoneyAction,
    private val formatPaymentMethodAction: FormatPaymentMethodAction
) : ViewModel() {
    /**
     * Reading any of the lazy streams below before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rideId: String

    /**
     * Lazy, so rideId is read on first use rather than at construction; all derived streams are
     * built on this one observable instance.
     */
    private val rideUpdates by lazy { rideObserver.observeRide(rideId) }

    val items: Observable<List<RideDetailsItem>> by lazy {
        rideUpdates
            .map { rideResponse ->
                buildList {
                    // Add order is display order; the booking code, payment and tip builders can
                    // return null and mapNotNull drops those, so a ride with no verification code
                    // and no tip yields payment, passengers, wheelchair.
                    add(createBookingCodeItem(rideResponse))
                    add(createPaymentItem(rideResponse))
                    add(createPassengersItem(rideResponse))
                    add(createTipItem(rideResponse))
                    add(createWheelchairItem(rideResponse))
                }.mapNotNull { it }
            }
    }

    /**
     * The empty lambda returns Unit, so this emits one Unit per ride update.
     */
    val actionFinishedLoading by lazy { rideUpdates.map { } }
    val cancelRideButtonVisible by lazy { showCancelRideButton(rideObserver, ::rideId) }

    private val _showCancelRideScreen = PublishSubject.create<Unit>()
    /**
     * withLatestFrom drops taps made before rideUpdates has emitted at least once.
     */
    val showCancelRideScreen by lazy {
        _showCancelRideScreen
            .withLatestFrom(rideUpdates)
            .map { it.second.id }
    }

    fun onCancelRide() {
        _showCancelRideScreen.onNext(Unit)
    }

    private fun createPaymentItem(rideResponse: ApiRideResponse): RideDetailsItem? {
        val ridePayment = rideResponse.getPayment()

        // CustomMessage and NotCharged show fixed text with an empty value, Charged shows the
        // method as title and the price as value, Calculated puts the price in the title, and None
        // produces no row.
        return when (ridePayment) {
            RidePayment.CustomMessage -> RideDetailsItem(
                icon = R.drawable.ic_credit_card,
                title = TextRef.stringRes(R.string.ride_fare_custom_message),
                value = TextRef.EMPTY
            )
            RidePayment.NotCharged -> RideDetailsItem(
                icon = R.drawable.ic_credit_card,
                title = TextRef.stringRes(R.string.ride_fare_no_payment_method),
                value = TextRef.EMPTY
            )
            is RidePayment.Charged -> {
                val paymentMethod = ridePayment.method.toPaymentMethod()
                RideDetailsItem(
                    icon = R.drawable.ic_credit_card,
                    title = paymentMethod?.let { formatPaymentMethodAction(it) } ?: TextRef.EMPTY,
                    value = format(
                        formatMoneyAction,
                        ridePayment.price,
                        ridePayment.currency,
                        ridePayment.priceType
                    )
                )
            }
            is RidePayment.Calculated ->
                RideDetailsItem(
                    icon = R.drawable.ic_credit_card,
                    title = format(
                        formatMoneyAction,
                        ridePayment.price,
                        ridePayment.currency,
                        ridePayment.priceType
                    ),
                    value = TextRef.EMPTY
                )
            RidePayment.None -> null
        }
    }

    /**
     * The flag passed to formatMoneyAction is true only for the ESTIMATE price type; every other
     * type is formatted as a non-estimate.
     */
    private fun format(
        formatMoneyAction: FormatMoneyAction,
        price: Int,
        currency: String,
        priceType: ApiFare.BookingPriceType
    ) =
        formatMoneyAction(
            Money(amount = price, currency = currency),
            priceType == ApiFare.BookingPriceType.ESTIMATE
        )

    private fun createBookingCodeItem(rideResponse: ApiRideResponse) =
        rideResponse.booking?.verificationCode?.let { code ->
            RideDetailsItem(
                icon = R.drawable.ic_ticket,
                title = TextRef.stringRes(R.string.ride_booking_code),
                value = TextRef.string(code)
            )
        }

    /**
     * Shows the size of the passengers list, so an empty list shows "0".
     */
    private fun createPassengersItem(rideResponse: ApiRideResponse) =
        RideDetailsItem(
            icon = R.drawable.ic_person,
            title = TextRef.stringRes(R.string.common_passengers),
            value = TextRef.string(rideResponse.passengers.size.toString())
        )

    /**
     * Counts passengers with the wheelchair flag, so three passengers with one wheelchair user
     * show "1"; the row appears even when the count is 0.
     */
    private fun createWheelchairItem(rideResponse: ApiRideResponse) =
        RideDetailsItem(
            icon = R.drawable.ic_wheelchair,
            title = TextRef.stringRes(R.string.ride_options_wheel_chair),
            value = TextRef.string(rideResponse.passengers.count { it.wheelchair }.toString())
        )

    private fun createTipItem(rideResponse: ApiRideResponse): RideDetailsItem? =
        rideResponse.tip?.let {
            // The tip is formatted without the estimate flag, and a ride with no tip gets no row.
            RideDetailsItem(
                icon = R.drawable.ic_cash,
                title = TextRef.stringRes(R.string.ride_details_your_tip),
                value = formatMoneyAction(
                    Money(amount = it.amount.amount, currency = it.amount.currency)
                )
            )
        }
}
