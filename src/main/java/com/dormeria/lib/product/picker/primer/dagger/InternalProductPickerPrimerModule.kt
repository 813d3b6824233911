/*
 * Builds the primer view model from the products action and the save action. No scope is set, so
 * each request for the view model gets a new instance.
 */
package com.dormeria.lib.product.picker.primer.dagger

import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.lib.product.picker.action.SaveSelectedProductAction
import com.dormeria.lib.product.picker.primer.DefaultProductPickerPrimerViewModel
import com.dormeria.lib.product.picker.primer.ProductPickerPrimerViewModel
import dagger.Module
import dagger.Provides

@Module
class InternalProductPickerPrimerModule {

    @Provides
    fun provideProductPickerPrimerViewModel(
        getAllProductsAction: GetAllProductsAction,
        saveSelectedProductAction: SaveSelectedProductAction,
    ): ProductPickerPrimerViewModel = DefaultProductPickerPrimerViewModel(getAllProductsAction, saveSelectedProductAction)
}
