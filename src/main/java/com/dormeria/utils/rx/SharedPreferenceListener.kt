package com.dormeria.utils.rx

import android.content.SharedPreferences
import io.reactivex.Observable

/**
 * The value stored under one key of the preferences: the current one on subscription, then every
 * change, for as long as the subscription lasts.
 */
class SharedPreferenceListener<T : Any>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val read: SharedPreferences.(String) -> T,
) {
    val values: Observable<T> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) emitter.onNext(prefs.read(key))
        }
        emitter.onNext(preferences.read(key))
        preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
