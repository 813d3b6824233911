/*
 * Dagger module that injects DefaultLoadPointsOfInterestForProductAction wherever
 * LoadPointsOfInterestForProductAction is requested.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
abstract class LoadPointsOfInterestForProductActionBinder {

    @Binds
    abstract fun bindsAction(
        action: DefaultLoadPointsOfInterestForProductAction
    ): LoadPointsOfInterestForProductAction
}
