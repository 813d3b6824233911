package com.dormeria.ui.screens.payment.cards

import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.actions.RemovePaymentMethodAction
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.domain.payment.models.PaymentMethod
import io.reactivex.Observable
import io.reactivex.Single

interface CreditCardListActions {
    /** The user's cards, again after every change of the payment methods. */
    fun creditCards(): Observable<List<PaymentMethod.Card>>

    /** The result holds the methods left; the Single does not fail. */
    fun removeCreditCard(id: String): Single<PaymentMethodsResult>
}

class DefaultCreditCardListActions(
    private val streamPaymentMethodsAction: StreamPaymentMethodsAction,
    private val removePaymentMethodAction: RemovePaymentMethodAction,
) : CreditCardListActions {

    override fun creditCards(): Observable<List<PaymentMethod.Card>> =
        streamPaymentMethodsAction().map { it.filterIsInstance<PaymentMethod.Card>() }

    override fun removeCreditCard(id: String): Single<PaymentMethodsResult> = removePaymentMethodAction(id)
}
