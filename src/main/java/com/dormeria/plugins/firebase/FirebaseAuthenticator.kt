/*
 * Signs a user into Firebase Auth with a custom token fetched from the backend, then keeps that
 * user's encryption key in memory. authenticate gets the token and key through getJwt and signs
 * in. getEncryptionKey returns the cached key, or runs authenticate and turns any failure into
 * null.
 */
package com.dormeria.plugins.firebase

import com.google.firebase.auth.FirebaseAuth
import com.dormeria.api.models.ApiFirebaseToken
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.map
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.tasks.await

internal class FirebaseAuthenticator(
    private val firebaseAuth: FirebaseAuth,
    private val iokiService: IokiService
) : Authenticator {

    /**
     * Holds one user id and key pair at a time, so asking for a different id triggers a fresh
     * sign-in that replaces it.
     */
    private var authenticatedUserIdWithKey: Pair<String, String>? = null

    override suspend fun authenticate(userId: String) {
        if (getCachedKey(userId) != null) return
        val (jwt, key) = getJwt()
        firebaseAuth.signInWithCustomToken(jwt).await()
        // Set only after sign-in succeeds, so a failed fetch or sign-in leaves the earlier pair in
        // place.
        authenticatedUserIdWithKey = userId to key
    }

    override suspend fun getEncryptionKey(userId: String): String? {
        val cachedKey = getCachedKey(userId)

        if (cachedKey != null) return cachedKey

        return try {
            authenticate(userId)
            getCachedKey(userId)
        } catch (exception: Exception) {
            null
        }
    }

    private fun getCachedKey(userId: String) =
        authenticatedUserIdWithKey?.let { (authenticatedUserId, key) ->
            if (userId == authenticatedUserId) key else null
        }

    // Retries silently four times; the last attempt lets its exception through.
    private suspend fun getJwt(): ApiFirebaseToken {
        repeat(4) {
            try {
                return getFirebaseToken()
            } catch (exception: Exception) {}
        }
        return getFirebaseToken()
    }

    /**
     * API errors become FirebaseTokenApiException with the first error message, or null if there
     * is none; connectivity and general errors are logged and rethrown unchanged.
     */
    private suspend fun getFirebaseToken(): ApiFirebaseToken = iokiService.getFirebaseToken().await().map(
        onSuccess = { it },
        onApiError = {
            logApiError(it) { "error on loading Firebase Token" }
            throw FirebaseTokenApiException(message = it.errors.firstOrNull()?.message)
        },
        onConnectivityError = {
            logWarn(it.error)
            throw it.error
        },
        onGeneralError = {
            logError(it.error)
            throw it.error
        }
    )
}
