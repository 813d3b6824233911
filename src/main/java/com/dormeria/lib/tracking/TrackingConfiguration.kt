package com.dormeria.lib.tracking

import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import io.reactivex.Observable

/** Whether the user allows analytics tracking, and whether the user still has to be asked. */
class TrackingConfiguration(
    private val bootstrapRepository: BootstrapRepository,
    private val userProfileRepository: UserProfileRepository,
) {
    /** Emits whether events may be tracked: only after the user allowed it. */
    val isTrackingEnabled: Observable<Boolean> =
        userProfileRepository.getUserProfile().map { it.value?.trackingEnabled == true }.distinctUntilChanged()

    /**
     * The user is asked once, and only when the operator has a privacy policy the primer can link
     * to.
     */
    suspend fun shouldShowTrackingPrimer(): Boolean =
        bootstrapRepository.lookup().client.privacyPolicyUrl != null &&
            userProfileRepository.lookup().value?.let { it.trackingEnabled == null } == true
}
