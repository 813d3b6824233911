/*
 * View model for the station schedules screen, backed by a Knot state machine built from the
 * injected actions, formatters and ride observer. The loading, schedule list and drop-off time
 * streams are each mapped from the knot's state. One-off error messages flow through a subject
 * that the knot also receives. refreshSchedules drives loading by pushing a FetchSchedules change
 * into the knot.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.plugins.ride.RideObserver
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import de.halfbit.knot.Knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

internal class DefaultStationSchedulesViewModel @Inject constructor(
    getAllProductsAction: GetAllProductsAction,
    loadStationSchedulesAction: LoadStationSchedulesAction,
    private val timeFormatter: TimeFormatter,
    timeRangeFormatter: TimeRangeFormatter,
    rideObserver: RideObserver,
    @RideId private val rideId: String,
    @SchedulesUrl private val schedulesUrl: String
) : StationSchedulesViewModel() {
    /**
     * Being a PublishSubject, it delivers errors only to observers subscribed when they are
     * emitted, and does not replay them.
     */
    private val errorSubject = PublishSubject.create<TextRef>()

    private val knot: Knot<State, Change> = createKnot(
        getAllProductsAction = getAllProductsAction,
        loadStationSchedulesAction = loadStationSchedulesAction,
        errorSubject = errorSubject,
        rideObserver = rideObserver,
        timeFormatter = timeFormatter,
        timeRangeFormatter = timeRangeFormatter,
        rideId = rideId
    )

    init {
        // Adding the knot to disposables ties its lifetime to the view model's cleanup.
        disposables += knot
    }

    /**
     * distinctUntilChanged keeps unrelated state changes from re-emitting the same value to the
     * UI.
     */
    override val loading: Observable<Boolean> = knot.state
        .map { it.fetchingSchedules }
        .distinctUntilChanged()

    override val schedules: Observable<List<ScheduleItem>> = knot.state
        .map { it.toSchedulesList(timeFormatter) }
        .distinctUntilChanged()

    override val error: PublishSubject<TextRef> = errorSubject

    override val dropOffTime: Observable<String> = knot.state
        .map { it.dropOffTime }
        .distinctUntilChanged()

    /**
     * The change is built from the injected rideId and schedulesUrl, so each refresh targets the
     * same ride and endpoint.
     */
    override fun refreshSchedules() {
        knot.change.accept(
            Change.FetchSchedules(rideId, schedulesUrl)
        )
    }
}
