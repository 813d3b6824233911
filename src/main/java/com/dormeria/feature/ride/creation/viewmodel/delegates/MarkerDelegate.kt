/*
 * Exposes the ride-creation map's pins, route and error bubble as RxJava streams; Optional lets a
 * stream report a missing pin or route, since RxJava cannot emit null.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.map.models.Point
import com.dormeria.domain.ride.models.Lounge

import io.reactivex.Observable

import se.gustavkarlsson.koptional.Optional

interface MarkerDelegate {
    val mapCenterPin: Observable<Optional<Lounge>>
    val dropoffPinLocation: Observable<Optional<Point>>
    val pickupPinLocation: Observable<Optional<Point>>
    val originPinLocation: Observable<Optional<Point>>
    val destinationPinLocation: Observable<Optional<Point>>
    val mapCenterPinLift: Observable<Boolean>
    val serviceAreaErrorBubbleVisible: Observable<Boolean>
    val route: Observable<Optional<Route>>
}
