/*
 * Supplies the Dagger binding for VehiclePositionRepository by assembling a
 * DefaultVehiclePositionRepository around a Firebase-backed vehicle position source and the user
 * auth repository.
 */
package com.dormeria.plugins.vehicleposition

import com.google.firebase.database.FirebaseDatabase
import com.dormeria.api.service.IokiService
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.plugins.firebase.Authenticator
import com.dormeria.plugins.firebase.DefaultFirebaseChangeDetector
import com.dormeria.plugins.firebase.FirebaseChangeDetector
import dagger.Module
import dagger.Provides

@Module
class VehiclePositionModule {

    @Provides
    fun provideRideVehicleRepo(
        // Firebase
        authenticator: Authenticator,
        firebaseDatabase: FirebaseDatabase,
        // userAuth
        userAuthRepository: UserAuthRepository,
        // api
        iokiService: IokiService,
    ): VehiclePositionRepository {
        // One Authenticator instance goes to both FirebaseVehiclePositionRepository and its
        // DefaultFirebaseChangeDetector, so they share it. This provider has no scope annotation,
        // so Dagger builds a fresh repository chain each time one is injected.
        return DefaultVehiclePositionRepository(
            firebaseVehiclePositionRepository = FirebaseVehiclePositionRepository(
                authenticator = authenticator,
                firebaseChangeDetector = DefaultFirebaseChangeDetector(
                    authenticator = authenticator,
                    firebaseDatabase = firebaseDatabase,
                ),
                iokiService = iokiService,
            ),
            userAuthRepository = userAuthRepository,
        )
    }
}
