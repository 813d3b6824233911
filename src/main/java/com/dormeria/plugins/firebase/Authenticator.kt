/*
 * Contract to authenticate a user and fetch their optional encryption key.
 */
package com.dormeria.plugins.firebase

public interface Authenticator {
    public suspend fun authenticate(userId: String)

    public suspend fun getEncryptionKey(userId: String): String?
}
