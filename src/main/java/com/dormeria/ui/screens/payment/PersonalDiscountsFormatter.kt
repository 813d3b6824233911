/*
 * Contract for turning personal discounts into pairs of optional display texts, either as one
 * optional result or as a list; DefaultPersonalDiscountsFormatter implements it.
 */
package com.dormeria.ui.screens.payment

import com.dormeria.api.models.ApiPersonalDiscount
import com.dormeria.textref.TextRef
import se.gustavkarlsson.koptional.Optional

interface PersonalDiscountsFormatter {
    fun formatForPromotionOrOperatorAssigned(
        discounts: List<ApiPersonalDiscount>
    ): Optional<Pair<TextRef?, TextRef?>>

    fun formatForPurchasedOrReferral(
        discounts: List<ApiPersonalDiscount>
    ): List<Pair<TextRef?, TextRef?>>
}
