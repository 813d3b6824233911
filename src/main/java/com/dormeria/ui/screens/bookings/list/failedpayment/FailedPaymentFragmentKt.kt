/*
 * Creates a FailedPaymentFragment whose finishing request key is set before it is shown.
 */
@file:JvmName("FailedPaymentFragmentKt")

package com.dormeria.ui.screens.bookings.list.failedpayment

import androidx.fragment.app.Fragment

fun createFailedPaymentFragment(finishingRequestKey: String): Fragment = FailedPaymentFragment().apply {
    this.finishingRequestKey = finishingRequestKey
}
