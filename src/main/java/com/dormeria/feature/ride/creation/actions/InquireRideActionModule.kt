/*
 * Dagger module mapping InquireRideAction to DefaultInquireRideAction through one @Binds method.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class InquireRideActionModule {
    @Binds
    abstract fun bind(action: DefaultInquireRideAction): InquireRideAction
}
