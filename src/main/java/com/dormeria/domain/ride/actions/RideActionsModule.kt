/*
 * Dagger module that binds GetRideAction to DefaultGetRideAction for injection.
 */
package com.dormeria.domain.ride.actions

import dagger.Binds
import dagger.Module

@Module
abstract class RideActionsModule {
    @Binds
    internal abstract fun bindGetRideAction(impl: DefaultGetRideAction): GetRideAction
}
