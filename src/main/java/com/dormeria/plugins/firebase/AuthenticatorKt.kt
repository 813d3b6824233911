@file:JvmName("AuthenticatorKt")

package com.dormeria.plugins.firebase

/**
 * Max number of retries when obtaining the JWT.
 */
private const val JWT_RETRY_COUNT: Int = 5
