/*
 * Exposes the area the state wants shown as a JSONObject made by the service area creator, or as
 * an empty value when there is no such area.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.plugins.servicearea.ServiceAreaCreator
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject
import org.json.JSONObject
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * When areaToShow is null, the stream emits an empty value and the creator is not called.
 */
@RideCreationScope
internal class DefaultServiceAreaDelegate @Inject constructor(
    knot: CompositeKnot<State>,
    private val serviceAreaCreator: ServiceAreaCreator,
) : ServiceAreaDelegate {
    /**
     * The area is turned into GeoJSON only when it changes.
     */
    override val serviceArea: Observable<Optional<JSONObject>> = knot.state
        .map { it.areaToShow.toOptional() }
        .distinctUntilChanged()
        .map { area -> area.value?.let(serviceAreaCreator::create).toOptional() }
}
