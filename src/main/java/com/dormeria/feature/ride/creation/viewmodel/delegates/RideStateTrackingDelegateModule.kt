/*
 * Maps RideStateTrackingDelegate to DefaultRideStateTrackingDelegate, with no set contribution in
 * this module.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class RideStateTrackingDelegateModule {
    @Binds
    abstract fun bindRideStateTrackingDelegate(implementation: DefaultRideStateTrackingDelegate): RideStateTrackingDelegate
}
