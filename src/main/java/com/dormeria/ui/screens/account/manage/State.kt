/*
 * Holds the screen's raw data. The defaults describe an empty profile that is not loading, with
 * userProfileVersion at 0 until a profile is copied in.
 */
package com.dormeria.ui.screens.account.manage

import com.dormeria.ui.screens.account.manage.actions.ConcessionaryFare

internal data class State(
    val fullName: String = "",
    val customerId: String? = "",
    val phoneNumber: String = "",
    val email: Email? = null,
    val permissionCenterEnabled: Boolean = false,

    val concessionaryFare: ConcessionaryFare? = null,
    val loading: Boolean = false,

    val userProfileVersion: Int = 0
)
