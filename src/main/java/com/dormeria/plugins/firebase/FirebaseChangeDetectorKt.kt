/*
 * Turns a database reference's value listener into a cold Flow. Each collection adds its own
 * listener, and a database cancellation closes the flow with that error as an exception.
 */
@file:JvmName("FirebaseChangeDetectorKt")

package com.dormeria.plugins.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun DatabaseReference.getDataEvents(): Flow<DataSnapshot> = callbackFlow {
    val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Blocks the callback thread while the flow's buffer is full, rather than dropping
            // snapshots.
            trySendBlocking(snapshot)
        }

        override fun onCancelled(error: DatabaseError) {
            close(error.toException())
        }
    }
    addValueEventListener(listener)

    // Removes the listener when the collector stops or the flow closes.
    awaitClose { removeEventListener(listener) }
}
