/*
 * Tracks the location permission in the ride creation state and runs permission requests. Once the
 * knot is composed, its prime turns the permission flag into PermissionChanged changes that the
 * reducer writes into the state. A RequestPermission action, emitted elsewhere, starts the
 * platform request from the given activity. The request's result never changes state directly;
 * only a permanent denial has an effect, a snackbar text queued for the screen.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import androidx.fragment.app.FragmentActivity
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.utils.withLocationPermission
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.lib.event.EventQueue
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.lib.location.actions.GetLocationPermissionAction
import com.dormeria.lib.location.actions.RequestLocationPermissionAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Keeps the permission in the state and asks for it when another delegate requests it. A
 * permission denied for good is explained in a snackbar.
 */
@RideCreationScope
internal class DefaultLocationPermissionDelegate @Inject constructor(
    private val getLocationPermissionAction: GetLocationPermissionAction,
    private val requestLocationPermissionAction: RequestLocationPermissionAction,
    private val snackbarEventQueue: EventQueue<TextRef>,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            events {
                source {
                    // The flow becomes an observable and repeats are dropped, so a flag sequence
                    // of true, true, false yields only two changes.
                    getLocationPermissionAction().asObservable()
                        .distinctUntilChanged()
                        .map { Change.PermissionChanged(it) }
                }
            }
            changes {
                reduce<Change.PermissionChanged> { change -> withLocationPermission(change.granted).only }
            }
            actions {
                perform<RequestPermission> {
                    // switchMapSingle drops a pending request when a newer one arrives, and
                    // rxSingle runs the suspending request inside a Single.
                    switchMapSingle { action -> rxSingle { requestLocationPermissionAction(action.activity) } }
                        .doOnNext { result ->
                            if (result == RequestLocationPermissionAction.Result.Denied.Forever) {
                                // Any other result queues nothing. Because the results are
                                // discarded after this step, a changed permission reaches the
                                // state only through the source stream above.
                                snackbarEventQueue.accept(TextRef.stringRes(R.string.location_permission_denied))
                            }
                        }
                        .ignoreElements()
                        .toObservable<Change>()
                }
            }
        }
    }

    /**
     * Asks the user for the location permission from the given activity.
     */
    data class RequestPermission(val activity: FragmentActivity) : Action

    private sealed class Change {
        data class PermissionChanged(val granted: Boolean) : Change()
    }
}
