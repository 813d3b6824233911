/*
 * Selects a product and moves ride creation to Ready for it. The event source first runs the
 * update action when a product id was injected. It then follows successful product selections and
 * asks for a recommended viewport for each new product id. The reducer builds the Ready state
 * through toReady(). When a product arrives while the state is already Ready, the reducer first
 * rebuilds a Starting state that keeps the map and the user location but drops the places, the
 * time and the ride id, so creation restarts from the beginning.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.api.models.ApiProduct
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.GetRecommendedMapViewportAction
import com.dormeria.feature.ride.creation.actions.UpdateSelectedProductAction
import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.domain.PointsOfInterestData
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.map
import com.dormeria.feature.ride.creation.utils.toLocation
import com.dormeria.feature.ride.creation.utils.toMapViewport
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.product.picker.action.GetSelectedProductAction
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe

/**
 * Zoom of the fallback viewport given to a new time step, centred on the user's position or else
 * on the centre of the map.
 */
private const val FALLBACK_ZOOM = 15f

/**
 * Brings the screen to Ready with the selected product. A product given in the start data is
 * selected first; another product picked later starts ride creation over for that product.
 */
@RideCreationScope
internal class DefaultProductDelegate @Inject constructor(
    private val productId: String?,
    private val getSelectedProductAction: GetSelectedProductAction,
    private val getRecommendedMapViewportAction: GetRecommendedMapViewportAction,
    private val updateSelectedProductAction: UpdateSelectedProductAction,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Unit> {
            events {
                source {
                    // Null when no product id was injected; rxCompletable runs the update only
                    // once the stream is subscribed.
                    val selectProduct = productId?.let { id -> rxCompletable { updateSelectedProductAction(id) } }
                    // Results other than Success are dropped, and a product with the same id as
                    // the one before is ignored even if its other fields differ. concatMapSingle
                    // finishes one viewport lookup before it handles the next product, so changes
                    // keep the order of selection. A lookup that returns nothing completes the
                    // Maybe empty, and toSingle turns that into ProductSelected(product, null).
                    val selectedProducts = getSelectedProductAction()
                        .ofType(GetSelectedProductAction.Result.Success::class.java)
                        .map { it.product }
                        .distinctUntilChanged { old, new -> old.id == new.id }
                        .concatMapSingle { product ->
                            rxMaybe { getRecommendedMapViewportAction(product.id) }
                                .map<Change> { Change.ProductSelected(product, it) }
                                .toSingle(Change.ProductSelected(product, null))
                        }
                    // With an id, selections are read only after the update completes; an error
                    // from the update ends the source before any selection is read.
                    selectProduct?.andThen(selectedProducts) ?: selectedProducts
                }
            }
            changes {
                // Example: the state is Ready with an origin, a destination and a ride id, and
                // product B arrives. The reducer clears all three, and toReady then gives a Time
                // step for B with no places and no time.
                reduce<Change.ProductSelected> { change ->
                    when (this) {
                        is State.Starting -> toReady(change.product, change.viewport).only
                        is State.Ready -> State.Starting(
                            mapViewport = mapViewport,
                            mapMovement = mapMovement,
                            userLocationData = userLocationData,
                            origin = null,
                            destination = null,
                            bookingTime = null,
                            rideId = null,
                        ).toReady(change.product, change.viewport).only
                    }
                }
            }
        }
    }

    /**
     * A ride id resumes the booking of that ride; otherwise creation starts with the time, taking
     * the requested places and time along.
     */
    private fun State.Starting.toReady(product: ApiProduct, viewport: MapViewport?): State.Ready {
        // A recommended viewport replaces the current one; null keeps the current one.
        val mapViewport = viewport ?: mapViewport
        val step = rideId?.let { rideId ->
            Step.Booking(
                optionsData = null,
                mapViewport = mapViewport,
                rideId = rideId,
                solutionId = null,
                info = null,
                supportsMultipleBookingSolutions = product.supportsMultipleBookingSolutions,
            )
        } ?: Step.Time(
            bookingTime = bookingTime,
            origin = origin?.map { it.toLocation() },
            destination = destination?.map { it.toLocation() },
            options = null,
            mapViewport = mapViewport,
            fallbackLocationViewport = (userLocationData.point ?: mapViewport.center).toMapViewport(FALLBACK_ZOOM),
        )
        // Points of interest start empty for every new Ready state, and the viewport is then
        // recalculated from the result.
        return State.Ready(
            mapMovement = mapMovement,
            userLocationData = userLocationData,
            product = product,
            step = step,
            pointsOfInterestData = PointsOfInterestData(),
        ).recalculateViewport()
    }

    private sealed class Change {
        data class ProductSelected(val product: ApiProduct, val viewport: MapViewport?) : Change()
    }
}
