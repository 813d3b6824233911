package com.dormeria.feature.payment.logpay.account

import android.content.Context
import com.dormeria.feature.payment.logpay.R
import com.dormeria.textref.TextRef

/**
 * A gender LogPay knows, [value] as the backend names it. The dropdown shows the toString of its
 * items, so [resolve] gives the copy that reads as its label; copies are equal.
 */
class Gender private constructor(val value: String, private val label: TextRef, private val text: String) {

    fun resolve(context: Context): Gender = Gender(value, label, label.resolve(context))

    override fun toString(): String = text

    override fun equals(other: Any?): Boolean = other is Gender && other.value == value

    override fun hashCode(): Int = value.hashCode()

    companion object {
        val ALL: List<Gender> = listOf(
            Gender("male", TextRef.stringRes(R.string.add_logpay_billing_gender_male), ""),
            Gender("female", TextRef.stringRes(R.string.add_logpay_billing_gender_female), ""),
            Gender("diverse", TextRef.stringRes(R.string.add_logpay_billing_gender_diverse), ""),
        )
    }
}
