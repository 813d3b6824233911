package com.dormeria.lib.product.picker.primer.action

import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import com.dormeria.utils.rx.SharedPreferenceListener
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

/** Whether the user has to pick the product first. */
interface ShouldShowProductPickerPrimerAction {
    suspend operator fun invoke(): Boolean
}

/**
 * The primer is shown while no offered product is selected. A single product needs no choice: it
 * is selected without asking.
 */
internal class DefaultShouldShowProductPickerPrimerAction(
    private val getAllProductsAction: GetAllProductsAction,
    private val selectedProductId: SharedPreferenceListener<String>,
    private val saveSelectedProductAction: SaveSelectedProductAction,
) : ShouldShowProductPickerPrimerAction {

    override suspend fun invoke(): Boolean {
        val products = (getAllProductsAction().await() as? GetAllProductsAction.Result.Success)?.products
            ?: return false
        val productId = selectedProductId.values.awaitFirst()
        if (products.any { it.id == productId }) return false
        products.singleOrNull()?.let {
            saveSelectedProductAction(it)
            return false
        }
        return products.isNotEmpty()
    }
}
