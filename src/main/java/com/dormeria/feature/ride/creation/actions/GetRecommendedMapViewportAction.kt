package com.dormeria.feature.ride.creation.actions

import com.dormeria.feature.ride.creation.domain.MapViewport

/**
 * The viewport a product's map opens with, null when the product names none.
 */
internal interface GetRecommendedMapViewportAction {
    suspend operator fun invoke(productId: String): MapViewport?
}
