/*
 * Keeps one SingleRideObserver per ride ID so repeated or concurrent observeRide calls for the
 * same ride share it.
 */
package com.dormeria.plugins.ride

import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.IokiService
import com.dormeria.plugins.authorization.UserAuthRepository
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap

internal class DefaultRideObserver(
    private val iokiService: IokiService,
    private val userAuthRepository: UserAuthRepository,
    private val rideChangeDetector: RideChangeDetector
) : RideObserver {
    private val rideObservers = ConcurrentHashMap<String, SingleRideObserver>()

    override fun observeRide(rideId: String): Observable<ApiRideResponse> {
        // On a miss a new observer is built, then putIfAbsent inserts it. If another thread stored
        // one first, that stored one is used and the new one is dropped. The lambda removes the
        // ride's entry so a later call builds a fresh observer.
        val observer = rideObservers[rideId] ?: SingleRideObserver(
            iokiService,
            userAuthRepository,
            rideChangeDetector,
            rideId
        ) { rideObservers.remove(rideId) }.let { newObserver ->
            rideObservers.putIfAbsent(rideId, newObserver) ?: newObserver
        }
        return observer.observeRide()
    }
}
