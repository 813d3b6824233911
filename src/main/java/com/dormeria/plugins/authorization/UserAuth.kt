package com.dormeria.plugins.authorization

/**
 * The login of this device. [userId] is null while a verified phone number has no account yet.
 */
data class UserAuth(
    val accessToken: String,
    val userId: String?,
)
