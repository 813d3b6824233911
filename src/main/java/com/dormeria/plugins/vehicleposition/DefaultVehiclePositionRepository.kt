/*
 * Streams live vehicle positions for one ride, tied to the signed-in user. Each user id from the
 * auth repository opens that user's Firebase position stream for the ride, and the combined flow
 * is retried with increasing delays on failure.
 */
package com.dormeria.plugins.vehicleposition

import com.dormeria.api.models.ApiVehiclePosition
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.plugins.authorization.getUserId
import com.dormeria.utils.rx.fibonacciSequence
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow

internal class DefaultVehiclePositionRepository @Inject constructor(
    private val firebaseVehiclePositionRepository: FirebaseVehiclePositionRepository,
    private val userAuthRepository: UserAuthRepository,
) : VehiclePositionRepository {

    /**
     * transformLatest cancels the previous user id's position stream when a new id arrives.
     * Retries take fibonacciSequence(10) as backoff delays in seconds.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun updates(rideId: String): Flow<ApiVehiclePosition> =
        userAuthRepository.getUserId().asFlow().transformLatest { emitAll(firebaseVehiclePositionRepository.getPosition(it, rideId)) }
            .retryWithBackoff(rideId, delays = fibonacciSequence(10))
}
