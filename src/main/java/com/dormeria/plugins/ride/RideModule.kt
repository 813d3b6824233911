/*
 * Dagger module that supplies app-wide singletons for watching rides and tracking the current
 * ride. Its constructor-given pickupSoonDuration goes only to the current-ride repository.
 */
package com.dormeria.plugins.ride

import com.dormeria.api.service.IokiService
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.utils.datetime.TimeProvider
import dagger.Module
import dagger.Provides
import java.time.Duration
import javax.inject.Singleton

@Module
/**
 * @param pickupSoonDuration The duration in between when a ride will be highlighted as "your ride soon".
 */
class RideModule(private val pickupSoonDuration: Duration) {

    @Provides
    @Singleton
    fun provideRideObserver(
        iokiService: IokiService,
        rideChangeDetector: RideChangeDetector,
        userAuthRepository: UserAuthRepository
    ): RideObserver {
        // The change detector is injected as the interface, so whichever implementation the graph
        // binds decides when the observer sees ride changes.
        return DefaultRideObserver(iokiService, userAuthRepository, rideChangeDetector)
    }

    @Provides
    @Singleton
    fun provideCurrentRideRepository(
        userAuthRepository: UserAuthRepository,
        iokiService: IokiService,
        timeProvider: TimeProvider
    ): CurrentRideRepository {
        // pickupSoonDuration comes from the module instance rather than the graph, so it is fixed
        // when the module is constructed.
        return DefaultCurrentRideRepository(userAuthRepository, iokiService, timeProvider, pickupSoonDuration)
    }
}
