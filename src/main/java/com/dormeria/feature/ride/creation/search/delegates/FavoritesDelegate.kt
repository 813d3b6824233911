/*
 * Callbacks to add an address favorite or remove one by place id.
 */
package com.dormeria.feature.ride.creation.search.delegates

import com.dormeria.feature.ride.creation.search.AddressFavorite

interface FavoritesDelegate {
    fun onFavoriteAdded(favorite: AddressFavorite)

    fun onFavoriteRemoved(placeId: String)
}
