/*
 * Turns Firebase updates under one user's ride into a stream of bare change signals. It asks the
 * shared Firebase change detector to watch user/<userId>/rides/<rideId>/ride and maps each
 * snapshot to a RideFirebasePayload. It then keeps only non-null payloads. A payload that carries
 * a debug id also starts a separate report to IokiService. Every payload is then mapped to Unit.
 */
package com.dormeria.plugins.ride

import com.google.firebase.database.DataSnapshot
import com.dormeria.api.models.ApiFirebaseDebugRecord
import com.dormeria.api.service.IokiService
import com.dormeria.plugins.firebase.FirebaseChangeDetector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class FirebaseRideChangeDetector(
    private val firebaseChangeDetector: FirebaseChangeDetector,
    private val iokiService: IokiService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Unconfined
) : RideChangeDetector {
    override suspend fun changes(userId: String, rideId: String): Flow<Unit> {
        // The base path without the trailing /ride segment is reused as firebasePath in the debug
        // record, so the report names the ride node rather than its ride child.
        val firebasePath = "user/$userId/rides/$rideId"
        return firebaseChangeDetector.changes(
            userId = userId,
            path = "$firebasePath/ride"
        ) { dataSnapshot: DataSnapshot ->
            dataSnapshot.getValue(RideFirebasePayload::class.java)
        }
            .filterIsInstance<RideFirebasePayload>()
            // Payloads carrying a debug id are reported back to the backend
            .onEach {
                val debugId = it.debugId ?: return@onEach
                // A separate scope keeps the network call from holding up the flow. With the
                // default Unconfined dispatcher it starts on the collecting thread and resumes on
                // whatever thread the await completes on.
                CoroutineScope(dispatcher).launch {
                    try {
                        iokiService.sendFirebaseDebugRecord(
                            debugId,
                            ApiFirebaseDebugRecord(
                                firebasePath = firebasePath,
                                payload = ApiFirebaseDebugRecord.Payload.RidePayload(
                                    updatedAt = it.updatedAt,
                                    randomizedValue = it.randomizedValue,
                                    debugId = it.debugId
                                )
                            )
                        ).await()
                    } catch (e: Exception) {
                        // Failures of the debug record are ignored
                    }
                }
            }
            .map { }
    }
}
