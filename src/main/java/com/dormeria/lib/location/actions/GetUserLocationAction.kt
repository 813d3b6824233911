/*
 * Turns the permission flow into an Observable of optional positions. Each change of permission
 * switches to a new source: MyLocationProvider's positions when granted, or a single Absent when
 * not. The binder module makes this the injected GetUserLocationAction.
 */
package com.dormeria.lib.location.actions

import com.dormeria.domain.map.models.Point
import com.dormeria.lib.location.MyLocationProvider
import dagger.Binds
import dagger.Module
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.Present

/**
 * The user's position: Absent while the location permission is missing, then every new position.
 */
interface GetUserLocationAction {
    operator fun invoke(): Observable<Optional<Point>>
}

class DefaultGetUserLocationAction @Inject constructor(
    private val getLocationPermissionAction: GetLocationPermissionAction,
    private val myLocationProvider: MyLocationProvider,
) : GetUserLocationAction {

    /**
     * distinctUntilChanged keeps a repeated true from restarting location updates. switchMap drops
     * the old source on each change; for example, true followed by false stops the updates and
     * emits Absent.
     */
    override fun invoke(): Observable<Optional<Point>> =
        getLocationPermissionAction().asObservable()
            .distinctUntilChanged()
            .switchMap { granted ->
                if (granted) {
                    // After a grant, nothing new is emitted until the first position arrives.
                    myLocationProvider.locations().map<Optional<Point>> { Present(it) }
                } else {
                    // Absent and Present here come from koptional, not from the event queue's
                    // Absent object.
                    Observable.just(Absent)
                }
            }
}

@Module
abstract class GetUserLocationActionModule {
    @Binds
    internal abstract fun bind(impl: DefaultGetUserLocationAction): GetUserLocationAction
}
