/*
 * Runs the station schedules screen as a Knot state machine. Ride updates are combined with the
 * product list to build a formatted drop-off time. FetchSchedules changes start a load through
 * loadStationSchedulesAction, and the load's result is reduced back into State. Error messages
 * travel as DisplayError actions into errorSubject. The fetchingSchedules flag in State stops a
 * second load from starting while one is running. Private helpers turn API schedules into
 * ScheduleItems, each with a departure colour.
 */
package com.dormeria.feature.ride.stations.schedules

import androidx.annotation.ColorRes
import com.dormeria.api.models.ApiPublicTransportType
import com.dormeria.api.models.ApiSchedule
import com.dormeria.api.models.hasDifferentDropoffAndDestinationPoints
import com.dormeria.domain.ride.models.DisplayTimes
import com.dormeria.domain.ride.models.displayTimesObject
import com.dormeria.domain.ride.models.toIcon
import com.dormeria.feature.ride.stations.R
import com.dormeria.feature.ride.stations.schedules.LoadStationSchedulesAction.Result.Error
import com.dormeria.feature.ride.stations.schedules.LoadStationSchedulesAction.Result.Success
import com.dormeria.lib.knot.enableLogging
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.plugins.ride.RideObserver
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeFormatter.Style
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

private const val TAG = "StationSchedules"
/**
 * Delay threshold in minutes, used by getDepartureColor.
 */
private const val DELAY_TIME = 5L

/**
 * toItems runs checkNotNull on the timezone only per item, so a null timezone with no supported
 * schedules gives an empty list, while any supported schedule throws IllegalStateException.
 */
internal fun State.toSchedulesList(timeFormatter: TimeFormatter) =
    schedules.toItems(
        timeFormatter = timeFormatter,
        zoneId = timezone
    )

internal fun createKnot(
    getAllProductsAction: GetAllProductsAction,
    loadStationSchedulesAction: LoadStationSchedulesAction,
    errorSubject: Subject<TextRef>,
    rideObserver: RideObserver,
    timeFormatter: TimeFormatter,
    timeRangeFormatter: TimeRangeFormatter,
    rideId: String
) = knot<State, Change, Action> {
    enableLogging(TAG)

    state {
        initial = State()
    }

    changes {
        reduce { change ->
            val state = this
            when (change) {
                is Change.DropOffTimeUpdated -> state.copy(dropOffTime = change.dropOffTime).only

                is Change.DropOffTimeError -> state.copy(fetchingSchedules = false) +
                    Action.DisplayError(TextRef.stringRes(R.string.common_error_generic))

                is Change.FetchSchedules -> if (state.fetchingSchedules) {
                    // A fetch is already running, so this request is dropped; the flag is cleared
                    // again only by Success, Failure or DropOffTimeError.
                    state.only
                } else {
                    state.copy(fetchingSchedules = true) +
                        Action.FetchSchedules(change.rideId, change.schedulesUrl)
                }

                is Change.FetchSchedules.Success -> state.copy(
                    schedules = change.schedules,
                    timezone = change.timezone,
                    fetchingSchedules = false
                ).only

                is Change.FetchSchedules.Failure -> state.copy(fetchingSchedules = false) +
                    change.message?.let {
                        // An error is displayed only when the failure carries a message.
                        Action.DisplayError(it)
                    }
            }
        }
    }

    events {
        source {
            // Only ride updates whose drop-off differs from the destination get through; other
            // updates produce no change here.
            val rideEvents = rideObserver.observeRide(rideId)
                .filter { it.hasDifferentDropoffAndDestinationPoints }
            // A failed product load becomes an empty list, so no product matches and the combined
            // stream emits DropOffTimeError.
            val productEvents =
                getAllProductsAction
                    .invoke()
                    .map { result ->
                        when (result) {
                            is GetAllProductsAction.Result.Success -> result.products
                            GetAllProductsAction.Result.Error -> emptyList()
                        }
                    }
                    .toObservable()

            // combineLatest waits until both sources have emitted once, then re-pairs the latest
            // ride with its product whenever either source emits.
            Observable
                .combineLatest(rideEvents, productEvents) { rideResponse, products ->
                    rideResponse to products.firstOrNull { it.id == rideResponse.productId }
                }
                .map { (rideResponse, product) ->
                    if (product != null) {
                        Change.DropOffTimeUpdated(
                            when (val displayTimesObject = rideResponse.dropoff.displayTimesObject) {
                                // Missing or faulty display times clear the shown drop-off time to
                                // an empty string.
                                DisplayTimes.MissingOrFaulty -> ""
                                is DisplayTimes.Range ->
                                    timeRangeFormatter.format(displayTimesObject.range, product.timezone)
                                        .toString()
                                is DisplayTimes.Single ->
                                    timeFormatter.format(
                                        displayTimesObject.time,
                                        product.timezone,
                                        Style.TIME
                                    ).toString()
                            }
                        )
                    } else {
                        // Raised when the ride's productId matches no loaded product, which
                        // includes the case where the product load failed; the reducer then shows
                        // the generic error.
                        Change.DropOffTimeError
                    }
                }
        }
    }

    actions {
        perform<Action.FetchSchedules> {
            // Each FetchSchedules action is mapped to exactly one Success or Failure change; a
            // connectivity error uses the fixed no-connection text, while an unknown error passes
            // its own message on.
            flatMapSingle { action ->
                loadStationSchedulesAction.invoke(action.rideId, action.schedulesUrl)
                    .map { result ->
                        when (result) {
                            Error.ConnectivityError ->
                                Change.FetchSchedules.Failure(TextRef.stringRes(R.string.common_no_connection))
                            is Success ->
                                Change.FetchSchedules.Success(result.schedules, result.timezone)
                            is Error.UnknownError ->
                                Change.FetchSchedules.Failure(result.message)
                        }
                    }
            }
        }

        // This is a side effect only: the message is forwarded to errorSubject and state is not
        // touched.
        watch<Action.DisplayError> { action ->
            errorSubject.onNext(action.message)
        }
    }
}

/**
 * Schedules with an UNSUPPORTED transport type are left out before formatting.
 */
private fun List<ApiSchedule>.toItems(timeFormatter: TimeFormatter, zoneId: ZoneId?): List<ScheduleItem> =
    this
        .filter { it.transportType != ApiPublicTransportType.UNSUPPORTED }
        .map { it.toItem(timeFormatter = timeFormatter, zoneId = checkNotNull(zoneId)) }

/**
 * The live platform wins over the scheduled one, a null direction becomes an empty string, and
 * currentDeparture is formatted only when present.
 */
private fun ApiSchedule.toItem(timeFormatter: TimeFormatter, zoneId: ZoneId) = ScheduleItem(
    icon = transportType.toIcon(),
    scheduledDeparture = timeFormatter.format(scheduledDeparture, zoneId, Style.TIME).toString(),
    currentDeparture = currentDeparture?.let {
        timeFormatter.format(it, zoneId, Style.TIME).toString()
    },
    currentTimeColor = getDepartureColor(
        scheduledDeparture = scheduledDeparture,
        currentDeparture = currentDeparture
    ),
    name = name,
    direction = direction.orEmpty(),
    platform = currentPlatform ?: scheduledPlatform
)

@ColorRes
private fun getDepartureColor(scheduledDeparture: Instant, currentDeparture: Instant?): Int? =
    when {
        // Without a live departure time there is no colour at all.
        currentDeparture == null ->
            null

        // Strictly after scheduled plus five minutes: scheduled 10:00 and current 10:05 counts as
        // on time, while current 10:06 counts as delayed.
        currentDeparture.isAfter(scheduledDeparture.plus(DELAY_TIME, ChronoUnit.MINUTES)) ->
            R.color.scheduleDelayed

        else ->
            R.color.scheduleOnTime
    }
