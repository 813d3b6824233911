/*
 * Holds a file-private logging tag constant for the personal discounts code.
 */
@file:JvmName("PersonalDiscountsViewModelKt")

package com.dormeria.feature.personal.discounts

private const val TAG = "PersonalDiscounts"
