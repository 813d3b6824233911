/*
 * Maps offered solutions from the API into RideOffer display models and declares the observable
 * surface that the offers screen reads. toRideOffer drops walking and unsupported hops from the
 * displayed list. It still uses the full original hop list for the start time, both durations and
 * the tracking event. Colour and icon are chosen for each hop from its mode and public transport
 * type. whenReadyAndOffersStep runs a reducer block only for a Ready state on the Offers step.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dormeria.api.models.ApiFare
import com.dormeria.api.models.ApiOfferedSolution
import com.dormeria.api.models.ApiPublicTransportType
import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.ride.models.DisplayTimes
import com.dormeria.domain.ride.models.displayTimesObject
import com.dormeria.domain.ride.models.toIcon
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.domain.RideOffer
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.tracking.event.RideOffers
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import de.halfbit.knot.Effect
import io.reactivex.Observable
import java.time.ZoneId

internal interface RideOfferDelegate {

    public val rideOffers: Observable<List<RideOffer>>

    public val showPublicTransportOnlyInfo: Observable<Boolean>

    public val publicTransportOnlyInfoText: Observable<TextRef>

    public val connectionsNumberText: Observable<TextRef>

    public val connectionSubtitleText: Observable<TextRef>

    public val isInfoIconVisible: Observable<Boolean>

    public val progressBarVisible: Observable<Boolean>

    public val progressBarText: Observable<TextRef>

    public val progressBarCancelVisible: Observable<Boolean>

    public fun onOfferClicked(solutionId: String)

    public fun onCancelClicked()
}

private const val SECONDS_IN_MINUTE: Int = 60
/**
 * Returns null unless the state is Ready and its step is Offers.
 */
internal fun State.offerStepOrNull(): Step.Offers? =
    (this as? State.Ready)?.step as? Step.Offers

internal fun ApiOfferedSolution.toRideOffer(
    formatMoneyAction: FormatMoneyAction,
    timeFormatter: TimeFormatter,
    timeRangeFormatter: TimeRangeFormatter,
    zoneId: ZoneId,
): RideOffer {
    // This local hops shadows the property. Later code uses this.hops to reach the unfiltered API
    // list.
    val hops = hops.map { it.toDisplayHop() }.filter {
        it.transportMode !in listOf(
            ApiOfferedSolution.Hop.TransportMode.WALK,
            ApiOfferedSolution.Hop.TransportMode.UNSUPPORTED,
        )
    }
    // Counts changes between displayed hops, so two vehicle hops give one change. A single hop
    // gives zero and an empty list gives -1, and neither shows change text.
    val numberOfChanges = hops.size - 1

    // The start time comes from the first raw hop, even when that hop is a walk. Both durations
    // sum raw hops and divide by 60, so walking time also counts in the total duration. A missing
    // fare gives TextRef.EMPTY.
    return RideOffer(
        id = id,
        bookable = bookable,
        startTimeText = TextRef.string(
            formatTime(
                this.hops.firstOrNull()?.from.displayTimesObject,
                timeFormatter,
                timeRangeFormatter,
                zoneId,
            ).toString(),
        ),
        fareText = fare?.toFareText(formatMoneyAction) ?: TextRef.EMPTY,
        changeNumText = if (numberOfChanges > 0) {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            TextRef.pluralsRes(
                R.plurals.ride_creation_changes_number,
                numberOfChanges,
                numberOfChanges,
            )
        } else {
            TextRef.EMPTY
        },
        durationText = TextRef.stringRes(
            R.string.ride_creation_connection_duration,
            this.hops.sumOf { it.duration } / SECONDS_IN_MINUTE,
        ),
        walkDurationText = TextRef.stringRes(
            R.string.ride_creation_connection_duration,
            this.hops.filter { it.transportMode == ApiOfferedSolution.Hop.TransportMode.WALK }
                .sumOf { it.duration } / SECONDS_IN_MINUTE,
        ),
        trackEvent = when {
            // Checked first because a mixed journey also satisfies isDRT and isPublicTransport.
            // Hops with neither mode get no event.
            this.hops.isDRTAndPublicTransport -> RideOffers.SelectDRTandPTCtaTap
            this.hops.isDRT -> RideOffers.SelectDRTCtaTap
            this.hops.isPublicTransport -> RideOffers.SelectPTCtaTap
            else -> null
        },
        hops = hops,
    )
}

val List<ApiOfferedSolution.Hop>.isDRTAndPublicTransport: Boolean
    get() = this.isDRT && this.isPublicTransport

private val List<ApiOfferedSolution.Hop>.isDRT: Boolean
    get() = any { it.transportMode == ApiOfferedSolution.Hop.TransportMode.DRT }

private val List<ApiOfferedSolution.Hop>.isPublicTransport: Boolean
    get() = any { it.transportMode == ApiOfferedSolution.Hop.TransportMode.PUBLIC_TRANSPORT }

/**
 * The display name prefers the vehicle nickname over the details name, and it is null when both
 * are missing.
 */
private fun ApiOfferedSolution.Hop.toDisplayHop(): RideOffer.Hop = RideOffer.Hop(
    transportMode = transportMode,
    duration = duration,
    transportName = vehicle?.nickname ?: details?.name,
    transportTypeIcon = getTransportTypeIcon(),
    transportTypeColor = getTransportTypeColor(),
)

@ColorRes
private fun ApiOfferedSolution.Hop.getTransportTypeColor(): Int {
    // DRT hops always use the primary colour. Other hops use their public transport type's colour,
    // or the generic colour when details or type are missing.
    return if (transportMode == ApiOfferedSolution.Hop.TransportMode.DRT) {
        R.color.primary
    } else {
        details?.transportType?.let { transport ->
            transport.toColor()
        } ?: R.color.publicTransportGeneric
    }
}

@DrawableRes
private fun ApiOfferedSolution.Hop.getTransportTypeIcon() = when (transportMode) {
    // Follows the same pattern as the colour: the shuttle icon for DRT, otherwise the type's icon
    // or the generic icon.
    ApiOfferedSolution.Hop.TransportMode.DRT -> R.drawable.ic_connection_shuttle
    else -> details?.transportType?.toIcon() ?: R.drawable.ic_public_transport_generic
}

/**
 * Regional and long-distance trains share one colour. UNSUPPORTED logs a warning only when WARN is
 * loggable, then falls back to the generic colour.
 */
private fun ApiPublicTransportType.toColor(): Int = when (this) {
    ApiPublicTransportType.BUS -> R.color.publicTransportBus
    ApiPublicTransportType.UNDERGROUND -> R.color.publicTransportUnderground
    ApiPublicTransportType.TRAIN_SUBURBAN_TRAIN -> R.color.publicTransportSuburban
    ApiPublicTransportType.TRAM -> R.color.publicTransportTram
    ApiPublicTransportType.TRAIN_REGIONAL -> R.color.publicTransportRegional
    ApiPublicTransportType.TRAIN_LONG_DISTANCE -> R.color.publicTransportRegional
    ApiPublicTransportType.UNSUPPORTED -> {
        if (Logger.isLoggable(Severity.WARN)) {
            Logger.logWarn(this, "public transport type is unsupported: $name", null)
        }
        R.color.publicTransportGeneric
    }
}

/**
 * A single time is formatted with the TIME style and a range with the range formatter. Null or any
 * other value yields empty text.
 */
private fun formatTime(
    time: DisplayTimes?,
    timeFormatter: TimeFormatter,
    timeRangeFormatter: TimeRangeFormatter,
    zoneId: ZoneId,
): CharSequence = when (time) {
    is DisplayTimes.Single -> timeFormatter.format(time.time, zoneId, TimeFormatter.Style.TIME)
    is DisplayTimes.Range -> timeRangeFormatter.format(time.range, zoneId)
    else -> ""
}

/**
 * When a final price is present, it replaces the booking price for both amount and currency. The
 * flag marks the amount as an estimate when the price type is ESTIMATE.
 */
private fun ApiFare.toFareText(formatMoneyAction: FormatMoneyAction): TextRef = formatMoneyAction(
    Money(
        finalPrice?.amount ?: bookingPrice.amount,
        finalPrice?.currency ?: bookingPrice.currency,
    ),
    bookingPriceType == ApiFare.BookingPriceType.ESTIMATE,
)

/**
 * True when at least one solution has a DRT hop. An empty list gives false.
 */
fun List<ApiOfferedSolution>.hasHopWithDrt() = any { it.hasHopWithDrt() }

fun ApiOfferedSolution.hasHopWithDrt() = hops.any { it.transportMode == ApiOfferedSolution.Hop.TransportMode.DRT }
internal fun State.whenReadyAndOffersStep(
    block: State.Ready.(step: Step.Offers) -> Effect<State, Action>,
): Effect<State, Action> = if (this is State.Ready && step is Step.Offers) {
    block(step)
} else {
    // Any other state or step is returned unchanged with a null action.
    Effect.WithAction(this, null)
}
