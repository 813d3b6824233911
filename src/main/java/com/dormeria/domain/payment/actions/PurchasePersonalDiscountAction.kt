/*
 * Declares buying a personal discount type with a payment method and binds it, through Binder, to
 * DefaultPurchasePersonalDiscountAction.
 */
package com.dormeria.domain.payment.actions

import androidx.fragment.app.Fragment
import com.dormeria.api.models.ApiPersonalDiscount
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Buys a personal discount (a pass) of a type with a payment method.
 */
interface PurchasePersonalDiscountAction {
    /**
     * Takes the same shape as the other purchase actions: a fragment, what to buy, a method, and a
     * Single of PurchaseResult.
     */
    operator fun invoke(
        hostFragment: Fragment,
        personalDiscountTypeId: String,
        paymentMethod: PaymentMethod,
    ): Single<PurchaseResult<ApiPersonalDiscount>>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultPurchasePersonalDiscountAction): PurchasePersonalDiscountAction
    }
}
