/*
 * A Dagger component that builds the RatingViewModel. Its bindings come from rating-specific
 * binder modules plus the bootstrap, base, product and ride-action components it depends on.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.BaseComponent
import com.dormeria.domain.ride.actions.RideActionsComponent
import com.dormeria.feature.user.referrals.ReferralsPromptModule
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.lib.product.ProductComponent
import dagger.Component

/**
 * Instances of all four dependency components must be supplied to the generated builder before
 * viewModel() can be called.
 */
@Component(
    dependencies = [BootstrapComponent::class, BaseComponent::class, ProductComponent::class,
        RideActionsComponent::class],
    modules = [
        RatingViewModelBinder::class,
        GetRatingCriteriaActionBinder::class,
        SubmitRatingActionBinder::class,
        ReferralsPromptModule::class,
        RatingArgsModule::class
    ]
)
interface RatingViewModelComponent {
    fun viewModel(): RatingViewModel
}
