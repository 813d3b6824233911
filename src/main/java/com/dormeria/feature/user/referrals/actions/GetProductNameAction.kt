/*
 * Returns the product name used in referral data, synchronously.
 */
package com.dormeria.feature.user.referrals.actions

internal interface GetProductNameAction {
    operator fun invoke(): String
}
