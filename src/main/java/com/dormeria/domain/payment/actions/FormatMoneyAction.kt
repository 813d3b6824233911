package com.dormeria.domain.payment.actions

import com.dormeria.domain.payment.models.Money
import com.dormeria.textref.TextRef
import dagger.Binds
import dagger.Module

/**
 * Money as the user reads it, e.g. "12,50 €"; [approximate] marks an estimated price.
 */
interface FormatMoneyAction {
    operator fun invoke(money: Money, approximate: Boolean = false): TextRef

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultFormatMoneyAction): FormatMoneyAction
    }
}

/** How many of its smallest units make one of a currency the backend prices in. */
internal val currencyDivisors: Map<String, Int> = mapOf(
    "EUR" to 100,
    "CHF" to 100,
    "GBP" to 100,
    "USD" to 100,
)
