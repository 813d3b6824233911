/*
 * Streams a user's changes at a database path as payloads built by the given snapshot mapper.
 */
package com.dormeria.plugins.firebase

import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.flow.Flow

interface FirebaseChangeDetector {

    suspend fun changes(
        userId: String,
        path: String,
        map: (DataSnapshot) -> FirebasePayload?
    ): Flow<FirebasePayload>
}
