/*
 * Lets Dagger inject DefaultCreateRideAction wherever CreateRideAction is requested.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class CreateRideActionModule {
    @Binds
    abstract fun bind(action: DefaultCreateRideAction): CreateRideAction
}
