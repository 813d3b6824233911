/*
 * Lets components inject GetInitialReferralDataAction, supplied by
 * DefaultGetInitialReferralDataAction.
 */
package com.dormeria.feature.user.referrals.actions

import dagger.Binds
import dagger.Module

@Module
internal interface GetInitialReferralDataActionBinder {
    @Binds
    fun bind(implementation: DefaultGetInitialReferralDataAction): GetInitialReferralDataAction
}
