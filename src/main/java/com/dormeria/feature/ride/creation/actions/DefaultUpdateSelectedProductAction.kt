/*
 * Looks up a product by id among all products from GetAllProductsAction and passes the match to
 * SaveSelectedProductAction. A load error is logged and treated as an empty list. That makes it
 * end in the same not-found warning as an unknown id rather than failing.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

internal class DefaultUpdateSelectedProductAction @Inject constructor(
    private val getAllProductsAction: GetAllProductsAction,
    private val saveSelectedProductAction: SaveSelectedProductAction,
) : UpdateSelectedProductAction {
    override suspend fun invoke(productId: String) {
        val allProductsResult = getAllProductsAction().await()
        val products = when (allProductsResult) {
            is GetAllProductsAction.Result.Success -> allProductsResult.products
            GetAllProductsAction.Result.Error -> {
                if (Logger.isLoggable(Severity.WARN)) {
                    Logger.logWarn(this, "error when loading all products", null)
                }
                emptyList()
            }
        }

        // Only the first product whose id matches is saved; with no match nothing is saved and
        // only a warning is logged.
        products.firstOrNull { it.id == productId }?.let { product ->
            saveSelectedProductAction(product)
        } ?: run {
            if (Logger.isLoggable(Severity.WARN)) {
                Logger.logWarn(this, "Could not find any product with id $productId", null)
            }
        }
    }
}
