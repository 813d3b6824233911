/*
 * Holds four Money values for tipping: a minimum for a custom tip and three fixed tip amounts.
 */
package com.dormeria.ui.screens.ride.status.tipping.models

import com.dormeria.domain.payment.models.Money

data class Tipping(
    val customMinimumAmount: Money,
    val firstFixedAmount: Money,
    val secondFixedAmount: Money,
    val thirdFixedAmount: Money
)
