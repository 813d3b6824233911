/*
 * Turns a backend list of personal discounts into pairs of optional texts, with a title first and
 * a detail second. Each public method picks discounts by channel, then toTextRef chooses a builder
 * by validity. The usage, time and combined builders add remaining uses or an expiry date in the
 * device timezone, and each builder appends the amount text from getDiscountText. Missing required
 * fields are logged at error level and fall back to the plain title with the amount text, so a
 * selected discount is never dropped for bad data.
 */
package com.dormeria.ui.screens.payment

import com.dormeria.api.models.ApiPersonalDiscount
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.models.Money
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef
import com.dormeria.textref.TextRef.CREATOR.string
import com.dormeria.textref.TextRef.CREATOR.stringRes
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.utils.datetime.TimeProvider
import com.dormeria.utils.extensions.safeLet
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

internal class DefaultPersonalDiscountsFormatter @Inject constructor(
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider,
    private val formatMoneyAction: FormatMoneyAction,
) : PersonalDiscountsFormatter {

    /**
     * Only the first discount in list order with a promotion or operator-assigned channel is
     * formatted; with none, the Optional is empty.
     */
    override fun formatForPromotionOrOperatorAssigned(
        discounts: List<ApiPersonalDiscount>
    ): Optional<Pair<TextRef?, TextRef?>> {
        return discounts
            .find { it.channel == ApiPersonalDiscount.Channel.PROMOTION || it.channel == ApiPersonalDiscount.Channel.OPERATOR_ASSIGNED }
            ?.toTextRef()
            .toOptional()
    }

    /**
     * Keeps list order and formats every purchased or referral discount; an empty list, or one
     * with no such channel, gives an empty list.
     */
    override fun formatForPurchasedOrReferral(discounts: List<ApiPersonalDiscount>) =
        discounts
            .takeIf(List<ApiPersonalDiscount>::isNotEmpty)
            ?.filter { it.channel == ApiPersonalDiscount.Channel.PURCHASED || it.channel == ApiPersonalDiscount.Channel.REFERRAL }
            ?.map { it.toTextRef() }
            ?: emptyList()

    private fun ApiPersonalDiscount.toTextRef(): Pair<TextRef?, TextRef?> = when (validity) {
        ApiPersonalDiscount.Validity.USAGE -> textRefForUsage()
        ApiPersonalDiscount.Validity.TIME -> textRefForTime()
        ApiPersonalDiscount.Validity.USAGE_AND_TIME -> textRefForUsageAndTime()
        // Unknown validity still yields an entry: the raw title plus the amount text.
        ApiPersonalDiscount.Validity.UNSUPPORTED -> {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(this, "Unknown validity type '$validity' for discount: $title", null)
            }
            (string(title) to getDiscountText())
        }
    }

    private fun ApiPersonalDiscount.textRefForUsage(): Pair<TextRef?, TextRef?> {
        // Only logs; execution continues and reaches the fallback below.
        if (usages == null || maximumUsages == null) {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(
                    this,
                    "Backend sends us `usages` or `maximumUsages` as null, but it is required for an USAGE based discount",
                    null,
                )
            }
        }

        val textRef = safeLet(usages, maximumUsages) { usages, maximumUsages ->
            val usagesLeft = maximumUsages - usages
            stringRes(
                R.string.nav_item_passes_subtitle_usages,
                title,
                usagesLeft
            ) to getDiscountText()
        }

        // Infix to binds tighter than the elvis, so a missing field yields the pair of plain title
        // and amount text.
        return textRef ?: string(title) to getDiscountText()
    }

    private fun ApiPersonalDiscount.textRefForTime(): Pair<TextRef?, TextRef?> {
        if (validUntil == null) {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(
                    this,
                    "Backend sends us `validUntil` null, but it is required for an TIME based discount",
                    null,
                )
            }
        }

        // The expiry date is formatted at medium date style in the device timezone and placed on a
        // line above the amount text in the second element.
        val textRef = this.validUntil?.let {
            stringRes(
                R.string.nav_item_passes_subtitle_time,
                title,
            ) to concatWithLineSeparator(
                stringRes(
                    R.string.nav_item_passes_subtitle_expires,
                    timeFormatter.format(
                        it,
                        timeProvider.deviceTimezone,
                        TimeFormatter.Style.DATE_MEDIUM
                    )
                ),
                getDiscountText()
            )
        }

        return textRef ?: string(title) to getDiscountText()
    }

    private fun ApiPersonalDiscount.textRefForUsageAndTime(): Pair<TextRef?, TextRef?> {
        if (validUntil == null || usages == null || maximumUsages == null) {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(
                    this,
                    "Backend sends us `validUntil`, `usages` or `maximumUsages` null, but it is required for an USAGE_AND_TIME based discount",
                    null,
                )
            }
        }

        // Runs only when all three fields are non-null; the title then carries remaining uses, and
        // the detail holds the expiry line followed by the amount text.
        val textRef = safeLet(validUntil, usages, maximumUsages) { validUntil, usages, maximumUsages ->
            val usagesLeft = maximumUsages - usages
            stringRes(
                R.string.nav_item_passes_subtitle_usage_and_time,
                title,
                usagesLeft
            ) to concatWithLineSeparator(
                stringRes(
                    R.string.nav_item_passes_subtitle_expires,
                    timeFormatter.format(
                        validUntil,
                        timeProvider.deviceTimezone,
                        TimeFormatter.Style.DATE_MEDIUM
                    )
                ),
                getDiscountText()
            )
        }

        return textRef ?: string(title) to getDiscountText()
    }

    /**
     * Reads only the amount field that matches discountType; if that field is null, or the type is
     * unsupported, there is no amount text, so callers get null as the second element or just the
     * expiry line.
     */
    private fun ApiPersonalDiscount.getDiscountText(): TextRef? = when (discountType) {
        ApiPersonalDiscount.DiscountType.ABSOLUTE -> absoluteDiscount?.let {
            stringRes(
                R.string.nav_item_passes_subtitle_discount_type_absolute,
                formatMoneyAction(Money(it.amount, it.currency))
            )
        }

        // The relative value is passed to the string as an Int via toInt().
        ApiPersonalDiscount.DiscountType.RELATIVE -> relativeDiscount?.let {
            stringRes(
                R.string.nav_item_passes_subtitle_discount_type_relative,
                it.toInt()
            )
        }

        ApiPersonalDiscount.DiscountType.FIXED_PER_PASSENGER -> fixedPricePerPassenger?.let {
            stringRes(
                R.string.nav_item_passes_subtitle_discount_type_fixed_passenger,
                formatMoneyAction(Money(it.amount, it.currency))
            )
        }

        ApiPersonalDiscount.DiscountType.FIXED_PER_RIDE -> fixedPricePerRide?.let {
            stringRes(
                R.string.nav_item_passes_subtitle_discount_type_fixed_ride,
                formatMoneyAction(Money(it.amount, it.currency))
            )
        }

        ApiPersonalDiscount.DiscountType.UNSUPPORTED -> null
    }

    // Joins both texts on separate lines; a missing one leaves just the other.
    private fun concatWithLineSeparator(first: TextRef?, other: TextRef?) = when {
        // Example: null and X give X; X and Y give X then Y on two lines; X and null give X.
        first == null && other == null -> null
        first == null -> other
        other != null -> string("%s\n%s", first, other)
        else -> first
    }
}
