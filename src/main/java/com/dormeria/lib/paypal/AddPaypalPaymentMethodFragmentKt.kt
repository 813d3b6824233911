/*
 * Builds a new add-PayPal screen and returns it as the base fragment type.
 */
package com.dormeria.lib.paypal

import com.dormeria.ui.screens.IokiFragment

fun createAddPaypalPaymentMethodFragment(): IokiFragment<*> = AddPaypalPaymentMethodFragment()
