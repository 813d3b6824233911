package com.dormeria.lib.product.picker.action

import com.dormeria.api.models.ApiProduct
import com.dormeria.lib.local.storage.PersistedValue

/**
 * Persists the product the user picked; it stays picked across app starts.
 */
interface SaveSelectedProductAction {
    operator fun invoke(product: ApiProduct)
}

internal class DefaultSaveSelectedProductAction(
    private val selectedProductId: PersistedValue<String>,
) : SaveSelectedProductAction {

    override fun invoke(product: ApiProduct) {
        selectedProductId.value = product.id
    }
}
