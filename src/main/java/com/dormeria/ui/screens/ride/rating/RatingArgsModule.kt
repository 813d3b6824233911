/*
 * Dagger module that gives the graph the RatingArgs passed in at construction and binds
 * ReferralsEnabledAction to its default implementation, built from an ApiProvider.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.api.models.ApiProvider
import com.dormeria.feature.user.referrals.actions.DefaultReferralsEnabledAction
import com.dormeria.feature.user.referrals.actions.ReferralsEnabledAction
import dagger.Module
import dagger.Provides

@Module
internal class RatingArgsModule(private val args: RatingArgs) {

    @Provides
    fun provideArgs(): RatingArgs {
        return args
    }

    @Provides
    fun provideReferralsEnabledAction(provider: ApiProvider): ReferralsEnabledAction =
        DefaultReferralsEnabledAction(provider)
}
