/*
 * Dagger module that binds FormatBookingTimeAction to DefaultFormatBookingTimeAction wherever the
 * interface is injected.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class FormatBookingTimeActionModule {
    @Binds
    abstract fun bind(action: DefaultFormatBookingTimeAction): FormatBookingTimeAction
}
