/*
 * Holds display-ready values for the screen; the customer ID and email are TextRef, so text
 * resolution is left to the view.
 */
package com.dormeria.ui.screens.account.manage

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.account.manage.actions.ConcessionaryFare

data class ViewState(
    val fullName: String,
    val customerId: TextRef?,
    val phoneNumber: String,
    val emailText: TextRef,
    val showEmailConfirmationText: Boolean,
    val concessionaryFare: ConcessionaryFare?,
    val showPermissionCenter: Boolean,
    val loading: Boolean
)
