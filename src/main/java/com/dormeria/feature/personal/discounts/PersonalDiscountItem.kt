/*
 * Immutable row data for a personal discount, with text references resolved later.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.api.models.ApiPersonalDiscountType
import com.dormeria.textref.TextRef

data class PersonalDiscountItem(
    val title: String,
    val subtitle: TextRef,
    val costText: TextRef,
    val tag: ApiPersonalDiscountType,
)
