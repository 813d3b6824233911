package com.dormeria.ui.screens

/**
 * A screen that wants a say on back presses. Returning true consumes the press.
 */
interface BackPressSupport {
    fun onBackPressed(): Boolean
}
