package com.dormeria.feature.ride.creation.actions

/**
 * Makes the product with this id the selected one.
 */
internal interface UpdateSelectedProductAction {
    suspend operator fun invoke(productId: String)
}
