/*
 * Synchronous yes-or-no check for whether the referral feature is available.
 */
package com.dormeria.feature.user.referrals.actions

internal interface ReferralsEnabledAction {
    operator fun invoke(): Boolean
}
