/*
 * Turns the product's bounding box from the bootstrap into a map viewport that fits it.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.feature.ride.creation.domain.MapViewport
import com.dormeria.feature.ride.creation.utils.toBoundingBox
import com.dormeria.plugins.bootstrap.BootstrapRepository
import javax.inject.Inject

/**
 * Fits the bounding box the bootstrap holds for the product.
 */
internal class DefaultGetRecommendedMapViewportAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository,
) : GetRecommendedMapViewportAction {
    /**
     * Gives null when no product has the id or the product has no bounding box; if several
     * products match, the first one wins.
     */
    override suspend fun invoke(productId: String): MapViewport? =
        bootstrapRepository.lookup().products
            .firstOrNull { it.id == productId }
            ?.boundingBox
            ?.let { MapViewport.FitBoundingBox(it.toBoundingBox()) }
}
