/*
 * Combines two sources into the privacy data. The bootstrap is a single read once per
 * subscription, and it supplies the privacy policy URL and the provider's feature flags. The user
 * profile stream supplies the user's own flags. Each profile that mapPresent passes on becomes one
 * Success, with the system's notification permission read at that moment. onErrorReturn sits
 * outside flatMapObservable, so an error from the bootstrap or from the profile stream gives the
 * same Failure.
 */
package com.dormeria.feature.user.privacy.actions

import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.mapPresent
import com.dormeria.utils.extensions.messageText
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The user's privacy settings, again after every change of the profile. A failed load ends the
 * stream with Failure.
 */
interface GetPrivacyDataAction {
    operator fun invoke(): Observable<Result>

    sealed class Result {
        data class Success(val data: PrivacyData) : Result()
        data class Failure(val message: TextRef) : Result()
    }

    /** A null setting is not offered by the provider. */
    data class PrivacyData(
        val privacyPolicyUrl: String?,
        val trackingEnabled: Boolean,
        val newsletterEnabled: Boolean?,
        val receiptsEnabled: Boolean?,
        val marketingEnabled: Boolean?,
        val notificationsEnabled: Boolean,
    )
}

class DefaultGetPrivacyDataAction @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val bootstrapRepository: BootstrapRepository,
    private val notificationEnabledAction: NotificationEnabledAction,
) : GetPrivacyDataAction {

    override fun invoke(): Observable<GetPrivacyDataAction.Result> =
        bootstrapRepository.getBootstrap().flatMapObservable { bootstrap ->
            val features = bootstrap.provider.features
            // The explicit Result type argument lets the Failure from onErrorReturn join this
            // stream of Success values. takeIf nulls a setting whose provider feature is off:
            // newsletter true with features.newsletter false gives null, which hides the switch. A
            // null profile flag stays null when its feature is on, except tracking and marketing,
            // where == true turns null into false. Tracking has no feature check.
            userProfileRepository.getUserProfile().mapPresent().map<GetPrivacyDataAction.Result> { profile ->
                GetPrivacyDataAction.Result.Success(
                    GetPrivacyDataAction.PrivacyData(
                        privacyPolicyUrl = bootstrap.client.privacyPolicyUrl,
                        trackingEnabled = profile.trackingEnabled == true,
                        newsletterEnabled = profile.newsletterEnabled.takeIf { features.newsletter },
                        receiptsEnabled = profile.receiptsEnabled.takeIf { features.receipts },
                        marketingEnabled = (profile.marketingEnabled == true).takeIf { features.marketingEnabled },
                        notificationsEnabled = notificationEnabledAction(),
                    ),
                )
            }
        }.onErrorReturn { GetPrivacyDataAction.Result.Failure(it.messageText()) }
}
