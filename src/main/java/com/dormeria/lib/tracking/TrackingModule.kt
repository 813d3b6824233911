/*
 * Provides one FirebaseAnalytics, one TrackingConfiguration and one TrackingProvider per
 * component, and the provider is built from the other two. The JvmName annotations fix the JVM
 * method names that the matching factory classes call.
 */
package com.dormeria.lib.tracking

import android.app.Application
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TrackingModule {

    @Provides
    @Singleton
    @JvmName("provideFirebaseAnalytics\$lib_tracking_release")
    internal fun provideFirebaseAnalytics(application: Application): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(application)

    @Provides
    @Singleton
    @JvmName("provideTrackingConfiguration\$lib_tracking_release")
    internal fun provideTrackingConfiguration(
        bootstrapRepository: BootstrapRepository,
        userProfileRepository: UserProfileRepository,
    ): TrackingConfiguration = TrackingConfiguration(bootstrapRepository, userProfileRepository)

    @Provides
    @Singleton
    @JvmName("provideTrackingProvider\$lib_tracking_release")
    internal fun provideTrackingProvider(
        firebaseAnalytics: FirebaseAnalytics,
        trackingConfiguration: TrackingConfiguration,
    ): TrackingProvider = TrackingProvider(firebaseAnalytics, trackingConfiguration)
}
