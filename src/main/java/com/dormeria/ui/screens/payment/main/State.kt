/*
 * Screen states; Ready's loading flag marks a reload over shown items.
 */
package com.dormeria.ui.screens.payment.main

sealed class State {
    data class Ready constructor(val items: PaymentItems, val loading: Boolean = false) : State()

    object Loading : State()

    object Failed : State()
}
