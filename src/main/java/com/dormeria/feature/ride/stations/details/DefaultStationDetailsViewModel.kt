/*
 * Exposes one injected station as streams for the details screen. A Knot store holds the station
 * as its state. Each stream maps that state to one field and drops repeated values. The store is
 * added to disposables, so it is disposed together with the view model.
 */
package com.dormeria.feature.ride.stations.details

import com.dormeria.api.models.ApiStation
import com.dormeria.ui.formatters.address.AddressFormatter
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.optionalOf

class DefaultStationDetailsViewModel @Inject constructor(
    addressFormatter: AddressFormatter,
    station: ApiStation
) : StationDetailsViewModel() {

    private val knot: Knot<ApiStation, Unit> = knot<ApiStation, Unit, Unit> {
        state { initial = station }
        changes {
            // The reducer returns the state unchanged with no effects, so the station stays the
            // injected one.
            reduce { only }
        }
    }.also { disposables.add(it) }

    override val locationName: Observable<Optional<String>> =
        knot.state.map { optionalOf(it.locationName) }.distinctUntilChanged()

    override val address: Observable<String> =
        knot.state.map { addressFormatter.format(it) }.distinctUntilChanged()

    override val description: Observable<Optional<String>> =
        knot.state.map { optionalOf(it.description) }.distinctUntilChanged()

    override val imageUrl: Observable<String> =
        knot.state.map { it.avatar?.versions?.medium?.url ?: "" }.distinctUntilChanged()
}
