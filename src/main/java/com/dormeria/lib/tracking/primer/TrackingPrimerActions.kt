package com.dormeria.lib.tracking.primer

import com.dormeria.api.models.ApiUserFlagsRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import com.dormeria.plugins.userprofile.UserProfileRepository
import io.reactivex.Completable
import io.reactivex.Single

interface TrackingPrimerActions {
    /** The operator's privacy policy the primer links to; fails when there is none. */
    fun loadPrivacyPolicyUrl(): Single<String>

    /** Stores whether the user allows analytics tracking. */
    fun saveChoice(trackingEnabled: Boolean): Completable
}

class DefaultTrackingPrimerActions(
    private val iokiService: IokiService,
    private val userProfileRepository: UserProfileRepository,
) : TrackingPrimerActions {

    override fun loadPrivacyPolicyUrl(): Single<String> =
        iokiService.getBootstrap()
            .mapResultOrError()
            .map { requireNotNull(it.client.privacyPolicyUrl) { "No privacy policy" } }

    /**
     * Completes once the profile holds the choice: leaving the primer runs the start-up detection
     * again, which reads it from the profile.
     */
    override fun saveChoice(trackingEnabled: Boolean): Completable =
        iokiService.updateUserFlags(ApiUserFlagsRequest(trackingEnabled = trackingEnabled))
            .mapResultOrError()
            .flatMapCompletable {
                userProfileRepository.getUserProfile()
                    .filter { it.value?.trackingEnabled == trackingEnabled }
                    .firstOrError()
                    .ignoreElement()
            }
}
