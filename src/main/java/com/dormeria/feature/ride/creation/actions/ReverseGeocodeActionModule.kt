/*
 * Dagger module binding ReverseGeocodeAction to DefaultReverseGeocodeAction, so injecting the
 * interface yields that class.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class ReverseGeocodeActionModule {
    @Binds
    abstract fun bind(action: DefaultReverseGeocodeAction): ReverseGeocodeAction
}
