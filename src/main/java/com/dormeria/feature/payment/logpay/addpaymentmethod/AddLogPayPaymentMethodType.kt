/*
 * Selects which payment method the LogPay screen adds, each with an optional url; Parcelable so it
 * can travel in fragment arguments.
 */
package com.dormeria.feature.payment.logpay.addpaymentmethod

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AddLogPayPaymentMethodType : Parcelable {

    abstract val url: String?

    @Parcelize
    data class Card(override val url: String?) : AddLogPayPaymentMethodType()

    @Parcelize
    data class SepaDebit(override val url: String?) : AddLogPayPaymentMethodType()
}
