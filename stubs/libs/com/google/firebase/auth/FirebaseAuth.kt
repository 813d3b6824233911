// Stand-in for Firebase Auth (com.google.firebase.auth): signs in locally with the custom token the backend issues.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    /** The token of the sign-in, which the database stand-in reads with; null while signed out. */
    @Volatile
    internal var customToken: String? = null
        private set

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        require(token.isNotEmpty()) { "Given String is empty or null" }
        customToken = token
        return Tasks.forResult(object : AuthResult {})
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** The outcome of a sign-in. */
interface AuthResult
