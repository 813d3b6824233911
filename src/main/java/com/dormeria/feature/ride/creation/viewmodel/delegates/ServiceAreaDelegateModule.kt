/*
 * Binds the ServiceAreaDelegate interface to DefaultServiceAreaDelegate and declares nothing
 * further.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class ServiceAreaDelegateModule {
    @Binds
    abstract fun bindServiceAreaDelegate(implementation: DefaultServiceAreaDelegate): ServiceAreaDelegate
}
