/*
 * Holds a value of type T together with one fixed current instant, Android resources, time,
 * address, money and payment-method formatters, all as read-only properties.
 */
package com.dormeria.ui.screens.ride.status

import android.content.res.Resources
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import java.time.Instant

/**
 * Because T is declared out, a Mappable of a subtype can be passed wherever a Mappable of its
 * supertype is expected.
 */
class Mappable<out T>(
    val value: T,
            val now: Instant,
            val resources: Resources,
            val timeFormatter: TimeFormatter,
            val timeRangeFormatter: TimeRangeFormatter,
            val addressFormatter: AddressFormatter,
            val formatMoneyAction: FormatMoneyAction,
            val formatPaymentMethodAction: FormatPaymentMethodAction,
)
