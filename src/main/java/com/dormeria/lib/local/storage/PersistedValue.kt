/*
 * Wraps one SharedPreferences key as a read-write value. Each persisted* extension pairs a typed
 * getter, which falls back to the default when the key is missing, with the matching Editor put
 * call. Nothing is cached, so every read goes back to the preferences.
 */
package com.dormeria.lib.local.storage

import android.content.SharedPreferences

/**
 * A value kept in SharedPreferences under one key: reading returns the stored value or the
 * default, writing stores it at once.
 */
interface PersistedValue<T> {
    var value: T
}

private class SharedPreferencesValue<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: SharedPreferences.(String) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> Unit,
) : PersistedValue<T> {
    /**
     * Writes go through apply(), which updates the in-memory preferences at once and saves to disk
     * in the background.
     */
    override var value: T
        get() = preferences.read(key)
        set(value) = preferences.edit().apply { write(key, value) }.apply()
}

fun SharedPreferences.persistedBoolean(key: String, defaultValue: Boolean = false): PersistedValue<Boolean> =
    SharedPreferencesValue(this, key, { getBoolean(it, defaultValue) }, { k, v -> putBoolean(k, v) })

/**
 * toSet() hands the caller a separate set from the one the preferences return.
 */
fun SharedPreferences.persistedStringSet(key: String, defaultValue: Set<String> = emptySet()): PersistedValue<Set<String>> =
    SharedPreferencesValue(this, key, { getStringSet(it, defaultValue)!!.toSet() }, { k, v -> putStringSet(k, v) })

fun SharedPreferences.persistedString(key: String, defaultValue: String = ""): PersistedValue<String> =
    SharedPreferencesValue(this, key, { getString(it, defaultValue)!! }, { k, v -> putString(k, v) })
