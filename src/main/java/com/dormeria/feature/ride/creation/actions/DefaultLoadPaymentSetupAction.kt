/*
 * Builds the payment setup for a purchase by zipping two Rx Singles: the method types the purchase
 * type allows, and the user's stored methods. The zip waits for both. It then filters the stored
 * methods to the allowed types and picks a preferred method among that filtered list. A failure to
 * load the methods becomes a Failure with either the no connection text or the generic error text.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.feature.ride.creation.R
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

/**
 * Offers the stored methods whose type the purchase supports, with the preferred one among them
 * selected, or the only one when there is nothing to choose from.
 */
class DefaultLoadPaymentSetupAction @Inject constructor(
    private val getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
    private val getPaymentMethodsAction: GetPaymentMethodsAction,
    private val findPreferredPaymentMethodAction: FindPreferredPaymentMethodAction,
) : LoadPaymentSetupAction {
    /**
     * The purchase type only narrows the allowed types; the stored methods are loaded the same way
     * for every purchase.
     */
    override fun perform(purchaseType: PurchaseType): Single<LoadPaymentSetupAction.Result> =
        Single.zip(getPaymentMethodTypesAction(purchaseType), getPaymentMethodsAction()) { types, methods ->
            when (methods) {
                is PaymentMethodsResult.Success -> {
                    // For example, with stored methods of types A and B and only A allowed, one
                    // method remains. singleOrNull then selects it when no preference is found;
                    // with two or more supported methods and no preference, none is selected.
                    val supportedMethods = methods.methods.filter { it.type in types }
                    LoadPaymentSetupAction.Result.Success(
                        LoadPaymentSetupAction.PaymentSetup(
                            paymentMethods = supportedMethods,
                            preferredPaymentMethod = findPreferredPaymentMethodAction(supportedMethods) ?: supportedMethods.singleOrNull(),
                        ),
                    )
                }
                // A method loading error fails the whole setup; the allowed types are only used in
                // the success branch.
                PaymentMethodsResult.ConnectivityError ->
                    LoadPaymentSetupAction.Result.Failure(TextRef.stringRes(R.string.common_no_connection))
                is PaymentMethodsResult.UnknownError ->
                    LoadPaymentSetupAction.Result.Failure(TextRef.stringRes(R.string.common_error_generic))
            }
        }
}
