/*
 * Returns the app's shareable link as a plain string, synchronously.
 */
package com.dormeria.feature.user.referrals.actions

internal interface GetAppUrlAction {
    operator fun invoke(): String
}
