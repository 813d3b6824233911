package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPurchasedCreditPackage
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Buys a service credit package: [value] credits for [cost], both in the smallest currency unit.
 */
interface PurchaseServiceCreditsAction {
    operator fun invoke(
        hostFragment: Fragment,
        cost: Int,
        value: Int,
        paymentMethod: PaymentMethod,
    ): Single<PurchaseResult<ApiPurchasedCreditPackage>>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultPurchaseServiceCreditsAction): PurchaseServiceCreditsAction
    }
}
