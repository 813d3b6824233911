package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiTip
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Tips the driver of a ride [amount] (smallest currency unit) with a payment method.
 */
interface PurchaseTipAction {
    operator fun invoke(hostFragment: Fragment, rideId: String, amount: Int, paymentMethod: PaymentMethod): Single<PurchaseResult<ApiTip>>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultPurchaseTipAction): PurchaseTipAction
    }
}
