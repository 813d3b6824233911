/*
 * Dagger module that answers requests for GetRecommendedMapViewportAction with a
 * DefaultGetRecommendedMapViewportAction.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class GetRecommendedMapViewportActionModule {
    @Binds
    abstract fun bind(action: DefaultGetRecommendedMapViewportAction): GetRecommendedMapViewportAction
}
