/*
 * Streams decrypted vehicle positions for one ride of one user. Each change at the ride's
 * vehicle_position node is read as an encrypted record. A record with a debug id is also sent to
 * the service as a debug record from a detached coroutine. Each record is then decrypted with the
 * user's encryption key and parsed from JSON. A record is skipped when no key is returned or when
 * decryption or parsing throws.
 */
package com.dormeria.plugins.vehicleposition

import com.dormeria.api.models.ApiFirebaseDebugRecord
import com.dormeria.api.models.ApiVehiclePosition
import com.dormeria.api.service.IokiService
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.firebase.Authenticator
import com.dormeria.plugins.firebase.FirebaseChangeDetector
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * With the Unconfined default, a debug upload runs on the collecting thread until its first
 * suspension.
 */
internal class FirebaseVehiclePositionRepository(
    private val authenticator: Authenticator,
    private val firebaseChangeDetector: FirebaseChangeDetector,
    private val decrypter: FirebaseVehiclePositionDecrypter = DefaultFirebaseVehiclePositionDecrypter(),
    private val iokiService: IokiService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Unconfined,
    private val moshiAdapter: JsonAdapter<ApiVehiclePosition> = Moshi.Builder()
        .build()
        .adapter(ApiVehiclePosition::class.java)
        .lenient()
) {

    suspend fun getPosition(
        userId: String,
        rideId: String
    ): Flow<ApiVehiclePosition> {
        val ridePath = "user/$userId/rides/$rideId"
        // filterIsInstance drops items that are not a non-null FirebaseEncryptedVehiclePosition,
        // such as null results of getValue.
        return firebaseChangeDetector.changes(
            userId,
            "$ridePath/vehicle_position"
        ) { it.getValue(FirebaseEncryptedVehiclePosition::class.java) }
            .filterIsInstance<FirebaseEncryptedVehiclePosition>()
            .onEach {
                // Each upload gets its own scope, not a child of the collector, so stopping
                // collection does not cancel it.
                it.debugId?.let { debugId ->
                    CoroutineScope(dispatcher).launch {
                        // Upload errors are ignored so they never end the position flow.
                        try {
                            iokiService.sendFirebaseDebugRecord(
                                debugId,
                                ApiFirebaseDebugRecord(
                                    ridePath,
                                    ApiFirebaseDebugRecord.Payload.VehiclePositionPayload(
                                        debugId,
                                        it.encrypted,
                                        it.iv,
                                        it.tag
                                    )
                                )
                            ).await()
                        } catch (_: Exception) {
                            // just swallow
                        }
                    }
                }
            }
            .transform {
                // The key is requested again for every record, and a null key skips that record.
                val encryptionKey = authenticator.getEncryptionKey(userId)
                val vehiclePosition = encryptionKey?.let { encryptionKey ->
                    it.toVehiclePosition(encryptionKey)
                }

                vehiclePosition?.let { emit(it) }
            }
    }

    /**
     * Any exception from decryption or parsing is logged and becomes null, so the record is
     * skipped.
     */
    private fun FirebaseEncryptedVehiclePosition.toVehiclePosition(encryptionKey: String): ApiVehiclePosition? {
        return try {
            val decryptedJson =
                decrypter.decrypt(iv, tag, encryptionKey, encrypted)
            vehiclePositionFromDecryptedJson(decryptedJson)
        } catch (e: Exception) {
            logWarn(e)
            null
        }
    }

    /**
     * A JSON literal null parses to null, and requireNotNull turns it into an exception that the
     * caller catches.
     */
    private fun vehiclePositionFromDecryptedJson(decryptedJson: String) =
        requireNotNull(moshiAdapter.fromJson(decryptedJson)) {
            "Failed to decrypt Vehicle Position"
        }
}
