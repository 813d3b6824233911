/*
 * Holds the credit row's purchase choices; buying credits may be absent.
 */
package com.dormeria.ui.screens.payment.main

data class PurchaseOptions constructor(val redeemCodeItem: PaymentOptionItem, val buyCreditsItem: PaymentOptionItem?)
