/*
 * Changes a booked ride's passengers in two steps: the ride is loaded with the suspending
 * GetRideAction, bridged into RxJava with rxSingle, and on success its version goes with the fare
 * version and the converted passengers to the purchase action, which pays through the host
 * fragment. A failed load skips the purchase and is returned as the matching PurchaseResult.
 * rxSingle is cold, so nothing runs until the Single is subscribed, and each subscription loads
 * the ride again.
 */
package com.dormeria.lib.passenger.options.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.domain.payment.actions.PurchaseAdditionalPassengersAction
import com.dormeria.domain.payment.actions.PurchaseResult
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.ride.actions.GetRideAction
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.toApiPassengerSelectionRequest
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle

/**
 * Books other passengers for a booked ride, paying the difference of the given fare.
 */
interface UpdatePassengersOnRideAction {
    /**
     * paymentMethod may be null and is passed unchanged to the purchase.
     */
    operator fun invoke(
        hostFragment: Fragment,
        paymentMethod: PaymentMethod?,
        rideId: String,
        passengers: List<Passenger>,
        fareVersion: Int,
    ): Single<PurchaseResult<ApiRideResponse>>
}

/**
 * The purchase needs the ride's current version, so the ride is loaded first.
 */
class DefaultUpdatePassengersOnRideAction @Inject constructor(
    private val purchaseAdditionalPassengersAction: PurchaseAdditionalPassengersAction,
    private val getRideAction: GetRideAction,
) : UpdatePassengersOnRideAction {
    override fun invoke(
        hostFragment: Fragment,
        paymentMethod: PaymentMethod?,
        rideId: String,
        passengers: List<Passenger>,
        fareVersion: Int,
    ): Single<PurchaseResult<ApiRideResponse>> =
        rxSingle { getRideAction(rideId) }.flatMap { ride ->
            when (ride) {
                is GetRideAction.Result.Success -> purchaseAdditionalPassengersAction(
                    hostFragment,
                    paymentMethod,
                    rideId,
                    passengers.map { it.toApiPassengerSelectionRequest() },
                    ride.ride.version,
                    fareVersion,
                )
                // A load failure is returned directly without a purchase; UnknownError keeps the
                // load's message.
                GetRideAction.Result.ConnectivityError -> Single.just(PurchaseResult.ConnectivityError)
                is GetRideAction.Result.UnknownError -> Single.just(PurchaseResult.UnknownError(ride.message))
            }
        }
}
