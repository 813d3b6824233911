/*
 * Lets Dagger hand out DefaultValidateBookingTimeAction wherever a ValidateBookingTimeAction is
 * injected, without a provider method.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class ValidateBookingTimeActionModule {
    @Binds
    abstract fun bind(action: DefaultValidateBookingTimeAction): ValidateBookingTimeAction
}
