/*
 * Treats referrals as enabled exactly when the provider's features carry a non-null referrals
 * config.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.api.models.ApiProvider
import javax.inject.Inject

internal class DefaultReferralsEnabledAction @Inject constructor(
    private val provider: ApiProvider
) : ReferralsEnabledAction {
    override fun invoke(): Boolean {
        return provider.features.referrals != null
    }
}
