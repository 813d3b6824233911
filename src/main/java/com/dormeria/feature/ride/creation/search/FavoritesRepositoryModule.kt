/*
 * Provides the favorites repository, backed by the SharedPreferences the component supplies.
 */
package com.dormeria.feature.ride.creation.search

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides

@Module
internal class FavoritesRepositoryModule {
    @Provides
    fun bind(sharedPreferences: SharedPreferences): FavoritesRepository = DefaultFavoritesRepository(sharedPreferences)
}
