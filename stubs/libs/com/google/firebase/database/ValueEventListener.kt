// Stand-in for Firebase Realtime Database (com.google.firebase.database): listener for a location's value.
package com.google.firebase.database

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}
