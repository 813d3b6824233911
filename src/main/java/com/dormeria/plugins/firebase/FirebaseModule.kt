/*
 * Dagger module that provides singleton Firebase-backed services. It builds an Authenticator from
 * the default FirebaseAuth instance plus IokiService, and a FirebaseDatabase bound to the URL
 * passed to the constructor. It also builds a RideChangeDetector that wraps a
 * DefaultFirebaseChangeDetector. Dagger fills the detector's parameters from the two other
 * providers, so the detector reuses the same Authenticator and database singletons.
 */
package com.dormeria.plugins.firebase

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.dormeria.api.service.IokiService
import com.dormeria.plugins.ride.FirebaseRideChangeDetector
import com.dormeria.plugins.ride.RideChangeDetector
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class FirebaseModule(private val firebaseDatabaseUrl: String) {
    @Provides
    @Singleton
    @JvmName("provideFirebaseAuthenticator\$libraries_release")
    internal fun provideFirebaseAuthenticator(iokiService: IokiService): Authenticator =
        FirebaseAuthenticator(FirebaseAuth.getInstance(), iokiService)

    @Provides
    @Singleton
    @JvmName("provideFirebaseDatabase\$libraries_release")
    internal fun provideFirebaseDatabase(): FirebaseDatabase =
        FirebaseDatabase.getInstance(firebaseDatabaseUrl)

    @Provides
    @Singleton
    @JvmName("provideRideChangeDetector\$libraries_release")
    internal fun provideRideChangeDetector(
        authenticator: Authenticator,
        firebaseDatabase: FirebaseDatabase,
        iokiService: IokiService
    ): RideChangeDetector = FirebaseRideChangeDetector(
        DefaultFirebaseChangeDetector(
            authenticator = authenticator,
            firebaseDatabase = firebaseDatabase
        ),
        iokiService
    )
}
