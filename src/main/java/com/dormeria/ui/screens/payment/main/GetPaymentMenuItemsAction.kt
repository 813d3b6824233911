package com.dormeria.ui.screens.payment.main

import com.dormeria.domain.payment.models.Money
import com.dormeria.textref.TextRef
import io.reactivex.Single

/**
 * The entries of the payment overview: an item is null when the provider or the user has no use
 * for it. The navigation drawer offers the payment screen when any item is present.
 */
interface GetPaymentMenuItemsAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(
            val sepaItem: SepaItem?,
            val cardsItem: CardsItem?,
            val passesItem: PassesItem?,
            val creditItem: CreditItem?,
            val paypalItem: PaypalItem?,
            val logPayAccount: LogPayAccountItem?,
        ) : Result()

        /** [message] is null when there is nothing to tell the user. */
        data class Failure(val message: TextRef?) : Result()
    }

    object SepaItem

    object CardsItem

    object PaypalItem

    object LogPayAccountItem

    /** Each discount as its title and detail line. */
    data class PassesItem(val discounts: List<Pair<TextRef?, TextRef?>>)

    /** [balance] is null when the user has no positive credit. */
    data class CreditItem(val balance: Money?, val hasCreditPackages: Boolean)
}
