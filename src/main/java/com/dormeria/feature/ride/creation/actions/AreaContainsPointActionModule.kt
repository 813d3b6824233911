/*
 * Binds AreaContainsPointAction to a new DefaultAreaContainsPointAction for Dagger.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Module
import dagger.Provides

@Module
internal class AreaContainsPointActionModule {
    @Provides
    fun provide(): AreaContainsPointAction = DefaultAreaContainsPointAction()
}
