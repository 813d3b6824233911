/*
 * Component for the primer screen. It takes shared bindings from BaseComponent and adds the
 * product, picker and primer modules. Together these let viewModel be built from
 * GetAllProductsAction and SaveSelectedProductAction.
 */
package com.dormeria.lib.product.picker.primer.dagger

import com.dormeria.BaseComponent
import com.dormeria.lib.product.ProductModule
import com.dormeria.lib.product.picker.dagger.ProductPickerModule
import com.dormeria.lib.product.picker.primer.ProductPickerPrimerViewModel
import dagger.Component

@Component(
    dependencies = [BaseComponent::class],
    modules = [ProductModule::class, ProductPickerModule::class, InternalProductPickerPrimerModule::class],
)
interface ProductPickerPrimerComponent {
    val viewModel: ProductPickerPrimerViewModel
}
