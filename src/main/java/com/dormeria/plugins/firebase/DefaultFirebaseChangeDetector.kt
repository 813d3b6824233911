/*
 * Turns a database path into a flow of mapped payloads. It authenticates the user first, so
 * listening starts only after sign-in.
 */
package com.dormeria.plugins.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.mapNotNull

/**
 * Authenticates the user and provides the changes at a path of the Firebase database.
 */
public class DefaultFirebaseChangeDetector(
    private val authenticator: Authenticator,
    private val firebaseDatabase: FirebaseDatabase,
) : FirebaseChangeDetector {

    override suspend fun changes(
        userId: String,
        path: String,
        map: (DataSnapshot) -> FirebasePayload?,
    ): kotlinx.coroutines.flow.Flow<FirebasePayload> {
        // Suspends until authentication finishes; if it throws, no flow is returned.
        authenticator.authenticate(userId)

        return getRidesChangeUpdates(path, map)
    }

    private fun getRidesChangeUpdates(
        path: String,
        mapper: (DataSnapshot) -> FirebasePayload?,
    ): kotlinx.coroutines.flow.Flow<FirebasePayload> {

        val ridesRef: DatabaseReference =
            firebaseDatabase.getReference(path)

        // Snapshots that the mapper turns into null are dropped, so the flow emits only payloads
        // the mapper recognises.
        return ridesRef
            .getDataEvents()
            .mapNotNull(mapper)
    }
}
