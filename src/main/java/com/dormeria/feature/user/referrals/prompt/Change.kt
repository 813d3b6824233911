/*
 * The one change the prompt's knot handles: the result of the finished load.
 */
package com.dormeria.feature.user.referrals.prompt

import com.dormeria.feature.user.referrals.actions.GetInitialReferralDataAction

internal sealed class Change {
    data class Loaded(val result: GetInitialReferralDataAction.Result) : Change()
}
