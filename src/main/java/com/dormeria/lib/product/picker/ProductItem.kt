/*
 * Pairs a product with whether its picker row is currently selected.
 */
package com.dormeria.lib.product.picker

import com.dormeria.api.models.ApiProduct

internal data class ProductItem(
    val product: ApiProduct,
    val selected: Boolean,
)
