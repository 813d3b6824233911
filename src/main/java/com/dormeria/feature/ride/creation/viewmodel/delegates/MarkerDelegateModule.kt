/*
 * Tells Dagger to satisfy MarkerDelegate requests with DefaultMarkerDelegate; that is the only
 * binding declared.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class MarkerDelegateModule {
    @Binds
    abstract fun bindMarkerDelegate(implementation: DefaultMarkerDelegate): MarkerDelegate
}
