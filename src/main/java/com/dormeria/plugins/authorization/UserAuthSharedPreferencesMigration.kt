package com.dormeria.plugins.authorization

import android.content.SharedPreferences

/**
 * Moves login values from the general preferences ([from]) into the login preferences ([to]).
 */
class UserAuthSharedPreferencesMigration(
    private val from: SharedPreferences,
    private val to: SharedPreferences,
) {
    fun migrate(vararg keys: String) {
        val moved = keys.filter { from.contains(it) && !to.contains(it) }
        if (moved.isEmpty()) return
        to.edit().apply { moved.forEach { putString(it, from.getString(it, null)) } }.apply()
        from.edit().apply { moved.forEach { remove(it) } }.apply()
    }
}
