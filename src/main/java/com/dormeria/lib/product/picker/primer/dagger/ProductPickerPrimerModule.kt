/*
 * Provides the check that decides whether the user must pick a product first. The check needs
 * three things: the products action, the listener for the stored id, and the save action. It uses
 * the save action to store the only product by itself when just one is offered.
 */
package com.dormeria.lib.product.picker.primer.dagger

import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import com.dormeria.lib.product.picker.primer.action.DefaultShouldShowProductPickerPrimerAction
import com.dormeria.lib.product.picker.primer.action.ShouldShowProductPickerPrimerAction
import com.dormeria.utils.rx.SharedPreferenceListener
import dagger.Module
import dagger.Provides

@Module
class ProductPickerPrimerModule {

    /**
     * Each request builds a new check, because this binding has no scope.
     */
    @Provides
    @JvmName("provideShouldShowProductPrimerAction\$lib_product_picker_release")
    internal fun provideShouldShowProductPrimerAction(
        getAllProductsAction: GetAllProductsAction,
        selectedProductId: SharedPreferenceListener<String>,
        saveSelectedProductAction: SaveSelectedProductAction,
    ): ShouldShowProductPickerPrimerAction =
        DefaultShouldShowProductPickerPrimerAction(getAllProductsAction, selectedProductId, saveSelectedProductAction)
}
