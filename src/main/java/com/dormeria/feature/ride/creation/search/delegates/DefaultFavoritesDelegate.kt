/*
 * Connects the favorites repository to the screen's state. Adding and removing only write to the
 * repository. The state learns of the change through the repository's stream, which the registered
 * prime turns into a Favorites change and reduces into Searching.favorites.
 */
package com.dormeria.feature.ride.creation.search.delegates

import com.dormeria.feature.ride.creation.search.AddressFavorite
import com.dormeria.feature.ride.creation.search.FavoritesRepository
import com.dormeria.feature.ride.creation.search.Searching
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

internal class DefaultFavoritesDelegate @Inject constructor(
    private val favoritesRepository: FavoritesRepository,
) : FavoritesDelegate, PrimeRegistrar<Searching> {

    override fun onFavoriteAdded(favorite: AddressFavorite) = favoritesRepository.add(favorite)

    override fun onFavoriteRemoved(placeId: String) = favoritesRepository.remove(placeId)

    override fun registerPrime(knot: CompositeKnot<Searching>) {
        knot.registerPrime<Change, Unit> {
            events {
                source { favoritesRepository.favorites.map { Change.Favorites(it) } }
            }
            changes {
                // Replaces the whole list and starts no action.
                reduce<Change.Favorites> { change -> copy(favorites = change.favorites).only }
            }
        }
    }

    private sealed class Change {
        data class Favorites(val favorites: List<AddressFavorite>) : Change()
    }
}
