/*
 * Hands code that is not injected the two picked-product actions: one reads the pick as a stream
 * and one stores a new pick. Both work on the same preference key.
 */
package com.dormeria.lib.product.picker.dagger

import com.dormeria.lib.product.picker.action.GetSelectedProductAction
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction

interface ProductPickerComponent {
    fun getSelectedProductAction(): GetSelectedProductAction
    fun saveSelectedProductAction(): SaveSelectedProductAction

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ProductPickerComponent
    }
}
