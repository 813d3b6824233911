/*
 * Lets Dagger supply DefaultCreateBookingOptionsAction wherever CreateBookingOptionsAction is
 * injected, with no method body.
 */
package com.dormeria.feature.ride.creation.actions

import dagger.Binds
import dagger.Module

@Module
internal abstract class CreateBookingOptionsActionModule {
    @Binds
    abstract fun bind(action: DefaultCreateBookingOptionsAction): CreateBookingOptionsAction
}
