package com.dormeria.ui.screens.account.manage

/**
 * The user's e-mail address and whether the user has confirmed it yet.
 */
internal data class Email(
    val address: String,
    val confirmed: Boolean,
)
