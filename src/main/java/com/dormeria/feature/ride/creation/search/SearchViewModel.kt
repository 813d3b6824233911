/*
 * Defines what the search screen talks to: the search, select and favorites delegate contracts,
 * plus one stream of error messages wrapped in Consumable.
 */
package com.dormeria.feature.ride.creation.search

import androidx.lifecycle.ViewModel
import com.dormeria.feature.ride.creation.search.delegates.FavoritesDelegate
import com.dormeria.feature.ride.creation.search.delegates.SearchDelegate
import com.dormeria.feature.ride.creation.search.delegates.SelectDelegate
import com.dormeria.lib.event.Consumable
import com.dormeria.textref.TextRef
import io.reactivex.Observable

abstract class SearchViewModel : ViewModel(), SearchDelegate, SelectDelegate, FavoritesDelegate {
    abstract val actionShowError: Observable<Consumable<TextRef>>
}
