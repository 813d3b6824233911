/*
 * Turns a booking into the text shown in a booking list row: a headline with the trip time, plus
 * coloured subtitle lines that depend on whether the list shows active or past rides. Each
 * subtitle is built as a spanned string with a muted label and a stronger value, using the
 * injected time, address, money and payment-method formatters. Builders that lack their data
 * return null, and the subtitle list drops them. Missing data is reported through warning logs
 * rather than exceptions.
 */
package com.dormeria.ui.screens.bookings.list

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.dormeria.R
import com.dormeria.api.models.ApiBookingState
import com.dormeria.api.models.ApiFare
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.api.models.RidePayment
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.actions.FormatPaymentMethodAction
import com.dormeria.domain.payment.actions.util.toPaymentMethod
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.ui.formatters.time.TimeFormatter
import java.time.Duration
import java.util.Locale
import javax.inject.Inject

class DefaultBookingListItemFormatter @Inject constructor(
    private val context: Context,
    private val timeFormatter: TimeFormatter,
    private val addressFormatter: AddressFormatter,
    private val formatPaymentMethodAction: FormatPaymentMethodAction,
    private val formatMoneyAction: FormatMoneyAction,
) : BookingListItemFormatter {

    /**
     * The origin time is preferred and the destination time is the fallback; when both are
     * missing, the headline is a literal "?" and a warning is logged.
     */
    override fun formatHeadline(booking: Booking): TextRef {
        val time = booking.origin.time
            ?: booking.destination.time

        val formatted = if (time == null) {
            logEmptyOriginAndDestinationTime(booking)
            "?"
        } else {
            // The time is rendered in the product's timezone, not the device's, so the headline
            // matches the pickup and start times in the subtitles.
            timeFormatter.format(
                time,
                booking.product.timezone,
                TimeFormatter.Style.DAY_SHORT_TIME,
            )
        }.toString()

        return TextRef.string(formatted)
    }

    /**
     * The order of the builders is the order of the lines on screen, and listOfNotNull removes any
     * line whose builder returned null, so the list may be shorter than four entries or even
     * empty.
     */
    override fun formatSubtitles(
        booking: Booking,
        rideFilterType: ApiRideFilterType,
    ): List<CharSequence> = when (rideFilterType) {
        ApiRideFilterType.ACTIVE -> listOfNotNull(
            createStartAtText(booking),
            createPickupText(booking),
            createActiveFromText(booking),
            createPaymentText(booking),
        )

        ApiRideFilterType.PAST -> listOfNotNull(
            createFromText(booking),
            createToText(booking),
            createPaymentText(booking),
            createCancelledOrFailedPaymentText(booking),
        )

        // Failed-payment lists are not formatted here; passing this type throws an
        // IllegalStateException through error.
        ApiRideFilterType.FAILED_PAYMENTS ->
            error("${ApiRideFilterType.FAILED_PAYMENTS} should not be used here!")
    }

    override fun formatPaymentMethod(paymentMethod: PaymentMethod): String =
        formatPaymentMethodAction(paymentMethod).resolve(context)

    /**
     * Computes the time the rider should leave: the pickup time minus the walking duration, which
     * is given in seconds.
     */
    private fun createStartAtText(booking: Booking): CharSequence? {
        // The user has to start walking before the pickup time to reach the pickup in time
        val walkingDuration = booking.pickup?.walkingDuration?.let { Duration.ofSeconds(it) }
        // A pickup at 10:00 with walkingDuration 300 gives 09:55, and a missing walking duration
        // leaves the pickup time unchanged. A missing pickup or pickup time yields null, and the
        // line is dropped.
        return booking.pickup?.time?.let { it.minus(walkingDuration ?: Duration.ZERO) }?.let { pickupTime ->
            buildSpannedString {
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurfaceWeak))) {
                    append(context.getString(R.string.booked_rides_start_at), " ")
                }
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurface))) {
                    append(timeFormatter.format(pickupTime, booking.product.timezone, TimeFormatter.Style.TIME))
                }
            }
        }.also {
            // createPickupText logs the same warning, so an active booking without a pickup time
            // logs it twice.
            if (it == null) logNoPickupTime(booking)
        }
    }

    private fun createFromText(booking: Booking): CharSequence =
        buildSpannedString {
            inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurfaceWeak))) {
                append(context.getString(R.string.booked_rides_from), " ")
            }
            inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurface))) {
                append(addressFormatter.format(booking.origin))
            }
        }

    /**
     * Shows the raw pickup time without subtracting walking time; the only difference from the
     * start time is that walking offset.
     */
    private fun createPickupText(booking: Booking): CharSequence? {
        return booking.pickup?.time?.let { pickupTime ->
            buildSpannedString {
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurfaceWeak))) {
                    append(context.getString(R.string.booked_rides_pickup), " ")
                }
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurface))) {
                    append(timeFormatter.format(pickupTime, booking.product.timezone, TimeFormatter.Style.TIME))
                }
            }
        }.also {
            if (it == null) logNoPickupTime(booking)
        }
    }

    private fun createToText(booking: Booking): CharSequence =
        buildSpannedString {
            inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurfaceWeak))) {
                append(context.getString(R.string.booked_rides_to), " ")
            }
            inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurface))) {
                append(addressFormatter.format(booking.destination))
            }
        }

    /**
     * Unlike createFromText, this formats the pickup location rather than the booking origin, and
     * it is skipped when there is no pickup at all.
     */
    private fun createActiveFromText(booking: Booking): CharSequence? {
        return booking.pickup?.let {
            buildSpannedString {
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurfaceWeak))) {
                    append(
                        context.getString(R.string.booked_rides_from)
                            .lowercase(Locale.getDefault()),
                        " "
                    )
                }

                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurface))) {
                    append(addressFormatter.format(it))
                }
            }
        }.also {
            if (it == null) logNoPickupError(booking)
        }
    }

    /**
     * None hides the line. CustomMessage and NotCharged show only a fixed muted label and ignore
     * any amount. Calculated shows the formatted price, and Charged shows the price together with
     * the payment method.
     */
    private fun createPaymentText(booking: Booking): CharSequence? {
        val payment = booking.payment
        return when (payment) {
            is RidePayment.None -> null
            is RidePayment.CustomMessage ->
                buildSpannedString {
                    inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurfaceWeak))) {
                        append(context.getString(R.string.ride_fare_custom_message))
                    }
                }

            RidePayment.NotCharged -> buildSpannedString {
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurfaceWeak))) {
                    append(context.getString(R.string.ride_fare_no_payment_method))
                }
            }

            is RidePayment.Calculated -> buildSpannedString {
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurface))) {
                    append(
                        formatMoneyAction.format(
                            payment.price,
                            payment.currency,
                            payment.priceType,
                        ).resolve(context)
                    )
                }
            }

            is RidePayment.Charged -> buildSpannedString {
                inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.onSurface))) {
                    val formattedPrice = formatMoneyAction.format(
                        payment.price,
                        payment.currency,
                        payment.priceType,
                    )
                    // When the method cannot be mapped to a PaymentMethod, an empty string is
                    // substituted, so the format string still gets both of its arguments.
                    val paymentMethod: PaymentMethod? = payment.method.toPaymentMethod()
                    val paymentMethodString: String =
                        paymentMethod
                            ?.let { formatPaymentMethodAction(it).resolve(context) }
                            .orEmpty()

                    append(
                        context.getString(
                            R.string.ride_fare_by_payment_method,
                            formattedPrice.resolve(context),
                            paymentMethodString
                        )
                    )
                }
            }
        }
    }

    /**
     * Wraps price and currency into Money and flags the amount as an estimate only when priceType
     * is ESTIMATE; a null priceType is treated as a final price.
     */
    private fun FormatMoneyAction.format(
        price: Int,
        currency: String,
        priceType: ApiFare.BookingPriceType?,
    ): TextRef = invoke(Money(price, currency), priceType == ApiFare.BookingPriceType.ESTIMATE)

    private fun createCancelledOrFailedPaymentText(booking: Booking): CharSequence? {
        // A failed payment takes precedence over cancellation, so a cancelled booking whose
        // payment failed shows only the failed-payment label.
        val text = when {
            // Uppercasing with Locale.ROOT keeps the result independent of locale-specific case
            // rules.
            booking.failedPayment -> context.getString(R.string.failed_payment_title)
                .uppercase(Locale.ROOT)

            booking.state == ApiBookingState.CANCELLED -> context.getString(R.string.booked_rides_cancelled)
                .uppercase(Locale.ROOT)

            else -> return null
        }

        // The error colour span wraps the bold span, so the label is both red-toned and bold.
        return buildSpannedString {
            inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.error))) {
                inSpans(StyleSpan(Typeface.BOLD)) {
                    append(text)
                }
            }
        }
    }

    private fun logEmptyOriginAndDestinationTime(booking: Booking) {
        // The check skips building the message string when warnings are not logged.
        if (Logger.isLoggable(Severity.WARN)) {
            val state = booking.state
            val origin = booking.origin
            val destination = booking.destination
            Logger.logWarn(this, "Origin time as well as destination time is empty.state=$state, origin=$origin, destination=$destination", null)
        }
    }

    /**
     * Logged when the pickup object itself is absent, which is distinct from logNoPickupTime,
     * where the pickup may exist without a time.
     */
    private fun logNoPickupError(booking: Booking) {
        if (Logger.isLoggable(Severity.WARN)) {
            val id = booking.rideId
            val state = booking.state
            Logger.logWarn(this, "No pickup found. id=$id, state=$state", null)
        }
    }

    private fun logNoPickupTime(booking: Booking) {
        if (Logger.isLoggable(Severity.WARN)) {
            val id = booking.rideId
            val state = booking.state
            val pickup = booking.pickup
            Logger.logWarn(this, "Pickup or pickup time is empty. id=$id, state=$state, pickup=$pickup", null)
        }
    }
}
