/*
 * Combines the packages on offer with the user's payment methods in one Single for the credits
 * knot. The implementation filters the methods down to the types allowed for service credits. It
 * turns every failure into Result.Error, so callers only branch on the result type.
 */
package com.dormeria.ui.screens.payment.credits.actions

import com.dormeria.R
import com.dormeria.api.models.ApiOfferedCreditPackage
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.messageText
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

/**
 * The packages on offer and the user's payment methods that can buy them. The Single does not fail.
 */
interface LoadInitialCreditDataAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(
            val paymentMethods: List<PaymentMethod>,
            val packages: List<ApiOfferedCreditPackage>,
        ) : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class Error(val message: TextRef?) : Result()
    }

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultLoadInitialCreditDataAction): LoadInitialCreditDataAction
    }
}

class DefaultLoadInitialCreditDataAction @Inject constructor(
    private val loadCreditPackagesAction: LoadCreditPackagesAction,
    private val getPaymentMethodsAction: GetPaymentMethodsAction,
    private val getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
) : LoadInitialCreditDataAction {

    /**
     * zip waits for all three sources and combines them once. If any source fails, the zip fails
     * and onErrorReturn reports that error's message text. A failed methods result decides the
     * outcome even when packages loaded.
     */
    override fun invoke(): Single<LoadInitialCreditDataAction.Result> =
        Singles.zip(
            loadCreditPackagesAction(),
            getPaymentMethodsAction(),
            getPaymentMethodTypesAction(PurchaseType.SERVICE_CREDITS),
        ) { packages, methods, types ->
            when (methods) {
                is PaymentMethodsResult.Success ->
                    LoadInitialCreditDataAction.Result.Success(methods.methods.filter { it.type in types }, packages)
                // A connectivity failure gets the fixed no-connection text, while an unknown error
                // keeps its own message.
                PaymentMethodsResult.ConnectivityError ->
                    LoadInitialCreditDataAction.Result.Error(TextRef.stringRes(R.string.common_no_connection))
                is PaymentMethodsResult.UnknownError -> LoadInitialCreditDataAction.Result.Error(methods.message)
            }
        }.onErrorReturn { LoadInitialCreditDataAction.Result.Error(it.messageText()) }
}
