/*
 * Builds the rating screen's view model by assembling a Dagger component from shared app-wide
 * components plus a module wrapping this screen's arguments.
 */
package com.dormeria.ui.screens.ride.rating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.BaseComponent
import com.dormeria.domain.ride.actions.RideActionsComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.product.ProductComponent

internal class RatingViewModelFactory(
    private val args: RatingArgs,
) : ViewModelProvider.Factory {

    /**
     * Each call builds a new component graph, with args bound through RatingArgsModule, and
     * returns its view model cast to the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DaggerRatingViewModelComponent.builder()
        .bootstrapComponent(BootstrapComponent.requireInstance())
        .baseComponent(BaseComponent.instance)
        .productComponent(ProductComponent.instance)
        .rideActionsComponent(RideActionsComponent.instance)
        .ratingArgsModule(RatingArgsModule(args))
        .build()
        .viewModel() as T
}
