package com.dormeria.ui.screens.ride.status

import androidx.lifecycle.ViewModel
import com.dormeria.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The holder that keeps a ride status screen's graph across configuration changes.
 */
@Module
abstract class RideStatusViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(RideStatusViewModelHolder::class)
    internal abstract fun rideStatus(holder: RideStatusViewModelHolder): ViewModel
}
