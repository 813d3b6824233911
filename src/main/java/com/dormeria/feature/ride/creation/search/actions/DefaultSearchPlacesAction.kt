/*
 * Finds place predictions for a query, passing along the bounds of the configured product when the
 * bootstrap has them, and turns each prediction into a search result.
 */
package com.dormeria.feature.ride.creation.search.actions

import com.dormeria.feature.ride.creation.search.SearchResult
import com.dormeria.feature.ride.creation.utils.toBoundingBox
import com.dormeria.feature.ride.creation.utils.toLatLngBounds
import com.dormeria.lib.logger.logError
import com.dormeria.lib.places.Places
import com.dormeria.plugins.bootstrap.BootstrapRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Prefers places inside the product's bounding box. A failed search offers nothing.
 */
internal class DefaultSearchPlacesAction @Inject constructor(
    private val places: Places,
    private val bootstrapRepository: BootstrapRepository,
    private val productId: String,
) : SearchPlacesAction {
    override fun invoke(query: String): Single<List<SearchResult.Places>> =
        bootstrapRepository.getBootstrap()
            .flatMap { bootstrap ->
                val bounds = bootstrap.products.firstOrNull { it.id == productId }?.boundingBox?.toBoundingBox()?.toLatLngBounds()
                places.findPredictions(query, bounds)
            }
            .map { predictions ->
                predictions.map { SearchResult.Places(placeId = it.placeId, mainText = it.mainText, subText = it.subText, favorite = false) }
            }
            .doOnError { logError(it) }
            .onErrorReturnItem(emptyList())
}
