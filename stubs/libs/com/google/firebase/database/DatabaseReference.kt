// Stand-in for Firebase Realtime Database (com.google.firebase.database): a location in the database.
package com.google.firebase.database

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: String,
) {
    /** The listener hears the current value at once and then every change, until removed. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.addListener(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        database.removeListener(listener)
    }
}
