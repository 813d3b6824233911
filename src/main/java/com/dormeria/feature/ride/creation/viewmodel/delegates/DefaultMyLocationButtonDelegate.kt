/*
 * Drives the my-location button from the knot's state, and routes clicks through the knot.
 * myLocationButtonState maps each state to Gone, Disabled or Enabled. A click is sent as
 * Change.Clicked, and the reducer added in registerPrime chooses by userLocationData: move the
 * viewport to the user, emit a permission request, or do nothing. A click changes the state only
 * once registerPrime() has run on the knot.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import androidx.fragment.app.FragmentActivity
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.domain.UserLocationData
import com.dormeria.feature.ride.creation.utils.isPickingFixedStation
import com.dormeria.feature.ride.creation.utils.toMapViewport
import com.dormeria.feature.ride.creation.utils.withMapViewport
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The zoom handed to toMapViewport() when the map is centered on the user's point.
 */
private const val USER_LOCATION_ZOOM = 16f

/**
 * Centers the map on the user while a place is picked with the pin. Without the permission, a
 * click asks for it.
 */
@RideCreationScope
internal class DefaultMyLocationButtonDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
) : MyLocationButtonDelegate, PrimeRegistrar<State> {

    /**
     * The button shows under the same step rule that DefaultMapDelegate uses for
     * isMapDraggingEnabled: only in the time, origin and destination steps, and not while a fixed
     * station is picked.
     */
    override val myLocationButtonState: Observable<ButtonState> = knot.state
        .map { state ->
            val picksPlace = state is State.Ready && !state.isPickingFixedStation && when (state.step) {
                is Step.Time, is Step.PrebookingTime, is Step.Origin, is Step.Destination -> true
                is Step.Options, is Step.Offers, is Step.Booking -> false
            }
            when {
                // Visibility is checked first, so a hidden button stays Gone even when no location
                // is known.
                !picksPlace -> ButtonState.Gone
                // Only Absent disables the button. PermissionDenied leaves it enabled, so that a
                // click can ask for the permission.
                state.userLocationData == UserLocationData.Absent -> ButtonState.Disabled
                else -> ButtonState.Enabled
            }
        }
        .distinctUntilChanged()

    /**
     * The activity travels inside the change so that the reducer can hand it to the permission
     * request.
     */
    override fun onMyLocationButtonClicked(activity: FragmentActivity) =
        knot.change.accept(Change.Clicked(activity))

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {
                // Each click is decided by the userLocationData of the state at the moment it is
                // reduced.
                reduce<Change.Clicked> { change ->
                    when (val userLocationData = userLocationData) {
                        is UserLocationData.Present -> withMapViewport(userLocationData.point.toMapViewport(USER_LOCATION_ZOOM)).only
                        // The state stays the same. Only the RequestPermission action is emitted.
                        UserLocationData.PermissionDenied -> this + DefaultLocationPermissionDelegate.RequestPermission(change.activity)
                        // With no location and no denial there is nothing to do, so the state is
                        // returned unchanged.
                        UserLocationData.Absent -> only
                    }
                }
            }
        }
    }

    private sealed class Change {
        /**
         * A data class, so two clicks with the same activity compare equal.
         */
        data class Clicked(val activity: FragmentActivity) : Change()
    }
}
