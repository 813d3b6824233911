/*
 * Assembles the marketing configuration for the current user and returns null at the first missing
 * prerequisite. Credentials are checked first, from string resources, then a user profile, then
 * the provider's marketing feature.
 */
package com.dormeria.marketing.action

import android.content.Context
import android.content.pm.ApplicationInfo
import com.dormeria.lib.marketing.R
import com.dormeria.marketing.MarketingConfiguration
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository

/** Airship's credentials come with the app; whether marketing is offered from the provider. */
internal class DefaultGetMarketingConfigurationAction(
    private val bootstrapRepository: BootstrapRepository,
    private val userProfileRepository: UserProfileRepository,
    private val context: Context,
) : GetMarketingConfigurationAction {

    override suspend fun invoke(): MarketingConfiguration? {
        val appKey = context.getString(R.string.airship_app_key)
        val appSecret = context.getString(R.string.airship_app_secret)
        // Blank credentials end the lookup before either repository is read.
        if (appKey.isBlank() || appSecret.isBlank()) return null
        val userProfile = userProfileRepository.lookup().value ?: return null
        if (!bootstrapRepository.lookup().provider.features.marketingEnabled) return null
        // inProduction is true only when the app is not debuggable. optedIn is false both when the
        // user declined and when they have not chosen yet (null).
        return MarketingConfiguration(
            appKey = appKey,
            appSecret = appSecret,
            inProduction = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0,
            namedUserId = userProfile.id,
            optedIn = userProfile.marketingEnabled == true,
        )
    }
}
