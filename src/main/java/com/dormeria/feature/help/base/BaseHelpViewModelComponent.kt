/*
 * Builds the help view model from three existing components. It binds BaseHelpAction to its
 * default implementation through BaseHelpActionBinder and also installs BaseHelpViewModelBinder.
 */
package com.dormeria.feature.help.base

import com.dormeria.BaseComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.product.picker.dagger.ProductPickerComponent
import dagger.Component

/**
 * Dagger component for [BaseHelpViewModel].
 */
@Component(
    dependencies =
    [
        BaseComponent::class,
        BootstrapComponent::class,
        ProductPickerComponent::class,
    ],
    modules =
    [
        BaseHelpActionBinder::class,
        BaseHelpViewModelBinder::class,
    ],
)
interface BaseHelpViewModelComponent {
    fun viewModel(): BaseHelpViewModel
}
