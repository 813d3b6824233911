/*
 * Declares the streams the station screen binds: image URL and address as plain strings, name and
 * description as possibly empty optionals.
 */
package com.dormeria.feature.ride.stations.details

import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

abstract class StationDetailsViewModel : AutoDisposingViewModel() {
    abstract val imageUrl: Observable<String>
    abstract val locationName: Observable<Optional<String>>
    abstract val description: Observable<Optional<String>>
    abstract val address: Observable<String>
}
