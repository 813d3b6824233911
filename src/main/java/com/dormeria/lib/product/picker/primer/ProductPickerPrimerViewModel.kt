/*
 * Defines the view model of the primer screen. The screen calls start, productSelected and
 * productChosen. It reads the product list, the done signal, error messages and the button state
 * from the streams.
 */
package com.dormeria.lib.product.picker.primer

import com.dormeria.api.models.ApiProduct
import com.dormeria.lib.product.picker.ProductItem
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import io.reactivex.Single

abstract class ProductPickerPrimerViewModel : AutoDisposingViewModel() {
    internal abstract val productItems: Single<List<ProductItem>>
    abstract val actionDone: Single<Unit>
    abstract val showError: Observable<TextRef>
    abstract val enableButton: Observable<Boolean>

    /** Loads the products, unless they are shown already. */
    abstract fun start()
    abstract fun productSelected(product: ApiProduct)
    abstract fun productChosen()
}
