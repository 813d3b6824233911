/*
 * Supplies the app's distribution link from the client info, or an empty string when none is set.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.api.models.ApiClientInfo
import javax.inject.Inject

internal class DefaultGetAppUrlAction @Inject constructor(
    private val clientInfo: ApiClientInfo
) : GetAppUrlAction {
    override fun invoke(): String {
        return clientInfo.distributionUrl.orEmpty()
    }
}
