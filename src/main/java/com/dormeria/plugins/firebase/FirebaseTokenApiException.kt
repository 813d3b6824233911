/*
 * Carries an optional message from a failed Firebase token request.
 */
package com.dormeria.plugins.firebase

internal class FirebaseTokenApiException(override val message: String?) : Throwable()
