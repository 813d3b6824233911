package com.dormeria.domain.payment.models

/**
 * An amount in the smallest unit of its currency, e.g. 1250 EUR cents for 12.50 €.
 */
data class Money(val amount: Int, val currency: String) {

    /** Only amounts of one currency add up; any other sum throws IllegalArgumentException. */
    operator fun plus(other: Money): Money {
        require(currency == other.currency) { "Cannot add $other to $this" }
        return Money(amount + other.amount, currency)
    }

    fun isZero(): Boolean = amount == 0
}
