package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPassengerSelectionRequest
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Changes the passengers of a booked ride and pays what that costs more (nothing to pay without a
 * payment method).
 */
interface PurchaseAdditionalPassengersAction {
    operator fun invoke(
        hostFragment: Fragment,
        paymentMethod: PaymentMethod?,
        rideId: String,
        passengerSelections: List<ApiPassengerSelectionRequest>,
        rideVersion: Int,
        fareVersion: Int,
    ): Single<PurchaseResult<ApiRideResponse>>
}

@Module
abstract class PurchaseAdditionalPassengersActionModule {
    @Binds
    internal abstract fun bind(impl: DefaultPurchaseAdditionalPassengersAction): PurchaseAdditionalPassengersAction
}
