/*
 * Keeps saved places in SharedPreferences as one JSON string and publishes the current list as a
 * stream. The list is read once when the repository is built. Every add or remove rebuilds the
 * whole list, writes it back and then emits it.
 */
package com.dormeria.feature.ride.creation.search

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The saved places, kept on the device.
 */
interface FavoritesRepository {
    val favorites: Observable<List<AddressFavorite>>

    fun add(favorite: AddressFavorite)

    fun remove(googlePlaceId: String)
}

private const val FAVORITES_KEY = "addressFavorites"

/**
 * Stores the favorites as one JSON array; saving a place again replaces its earlier entry.
 */
internal class DefaultFavoritesRepository(
    private val sharedPreferences: SharedPreferences,
) : FavoritesRepository {

    /**
     * Seeded with the stored list, so each subscriber gets the current favorites at once.
     */
    private val subject = BehaviorSubject.createDefault(load())

    override val favorites: Observable<List<AddressFavorite>> = subject

    /**
     * Example: [A(p1), B(p2)] plus B2(p2) becomes [A, B2]; a new or replaced entry always goes
     * last.
     */
    override fun add(favorite: AddressFavorite) = store(current().filter { it.googlePlaceId != favorite.googlePlaceId } + favorite)

    /**
     * An unknown id leaves the list as it is but still rewrites and re-emits it.
     */
    override fun remove(googlePlaceId: String) = store(current().filter { it.googlePlaceId != googlePlaceId })

    private fun current(): List<AddressFavorite> = subject.value.orEmpty()

    private fun store(favorites: List<AddressFavorite>) {
        val json = JSONArray(
            favorites.map {
                JSONObject()
                    .put("name", it.name)
                    .put("address", it.address)
                    .put("fullAddress", it.fullAddress)
                    .put("googlePlaceId", it.googlePlaceId)
            },
        )
        sharedPreferences.edit().putString(FAVORITES_KEY, json.toString()).apply()
        subject.onNext(favorites)
    }

    private fun load(): List<AddressFavorite> {
        // No stored string gives an empty list; malformed JSON or a missing field throws
        // JSONException and fails construction.
        val json = JSONArray(sharedPreferences.getString(FAVORITES_KEY, null) ?: return emptyList())
        return (0 until json.length()).map { index ->
            json.getJSONObject(index).run {
                AddressFavorite(getString("name"), getString("address"), getString("fullAddress"), getString("googlePlaceId"))
            }
        }
    }
}
