/*
 * Three modules, each binding a default implementation to its interface for the rating screen: the
 * view model, loading the criteria, and submitting the rating.
 */
package com.dormeria.ui.screens.ride.rating

import dagger.Binds
import dagger.Module

@Module
internal interface RatingViewModelBinder {
    @Binds
    fun bind(viewModel: DefaultRatingViewModel): RatingViewModel
}

@Module
internal interface GetRatingCriteriaActionBinder {
    @Binds
    fun bind(action: DefaultGetRatingCriteriaAction): GetRatingCriteriaAction
}

@Module
internal interface SubmitRatingActionBinder {
    @Binds
    fun bind(action: DefaultSubmitRatingAction): SubmitRatingAction
}
