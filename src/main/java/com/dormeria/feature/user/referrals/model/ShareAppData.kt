/*
 * Pairs a description and a message TextRef into one value with data-class equality.
 */
package com.dormeria.feature.user.referrals.model

import com.dormeria.textref.TextRef

data class ShareAppData(
    val description: TextRef,
    val message: TextRef,
)
