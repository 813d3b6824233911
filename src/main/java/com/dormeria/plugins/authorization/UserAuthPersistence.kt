package com.dormeria.plugins.authorization

import android.content.SharedPreferences

private const val KEY_ACCESS_TOKEN = "access_token"
private const val KEY_USER_ID = "user_id"

/**
 * Stores the login in its own preferences file. Logins an older version kept in the general
 * preferences are moved there before the first read.
 */
class UserAuthPersistence(
    private val sharedPreferences: SharedPreferences,
    migration: UserAuthSharedPreferencesMigration,
) {
    init {
        migration.migrate(KEY_ACCESS_TOKEN, KEY_USER_ID)
    }

    fun load(): UserAuth? = sharedPreferences.getString(KEY_ACCESS_TOKEN, null)?.let { accessToken ->
        UserAuth(accessToken, sharedPreferences.getString(KEY_USER_ID, null))
    }

    fun save(userAuth: UserAuth) {
        sharedPreferences.edit()
            .putString(KEY_ACCESS_TOKEN, userAuth.accessToken)
            .putString(KEY_USER_ID, userAuth.userId)
            .apply()
    }

    fun clear() {
        sharedPreferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_USER_ID).apply()
    }
}
