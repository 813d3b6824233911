/*
 * Updates the passenger selections of an existing ride and turns the service reply into a
 * PurchaseResult. With a payment method, the update runs inside the shared purchaseAction, whose
 * block receives a secure-element string to forward. Without one, the same update is sent directly
 * with a null secure element. Both paths send the same ride id, selections and both version
 * numbers.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPassengerSelectionRequest
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.models.PaymentMethod
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultPurchaseAdditionalPassengersAction @Inject constructor(
    private val purchaseAction: PurchaseAction,
    private val iokiService: IokiService
) : PurchaseAdditionalPassengersAction {

    /**
     * No Single.defer wraps this expression, so the branch is chosen and purchaseAction is called
     * as soon as invoke runs, not at subscription.
     */
    override fun invoke(
        hostFragment: Fragment,
        paymentMethod: PaymentMethod?,
        rideId: String,
        passengerSelections: List<ApiPassengerSelectionRequest>,
        rideVersion: Int,
        fareVersion: Int
    ): Single<PurchaseResult<ApiRideResponse>> = if (paymentMethod != null) {
        purchaseAction(hostFragment, paymentMethod) {
            iokiService.updatePassengersForRide(
                id = rideId,
                passengerSelection = passengerSelections,
                rideVersion = rideVersion,
                fareVersion = fareVersion,
                paypalSecureElement = it
            ).toPurchaseActionResult()
        }
    } else {
        iokiService.updatePassengersForRide(
            id = rideId,
            passengerSelection = passengerSelections,
            rideVersion = rideVersion,
            fareVersion = fareVersion,
            paypalSecureElement = null
        ).toPurchaseActionResult()
    }
}
