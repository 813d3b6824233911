// Stand-in for Firebase Realtime Database (com.google.firebase.database): why a listener was cancelled.
package com.google.firebase.database

class DatabaseError private constructor(private val code: Int, private val message: String) {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message ($code)")

    internal companion object {
        private const val PERMISSION_DENIED = -3

        fun permissionDenied() = DatabaseError(PERMISSION_DENIED, "Permission denied")
    }
}

class DatabaseException(message: String) : RuntimeException(message)
