/*
 * Either an applied fare with a title and optional subtitle, or a not-applied fare carrying a
 * support email.
 */
package com.dormeria.ui.screens.account.manage.actions

import com.dormeria.textref.TextRef

sealed interface ConcessionaryFare {
    data class Applied(
        val title: TextRef,
        val subtitle: TextRef?,
    ) : ConcessionaryFare

    data class NotApplied(
        val supportEmail: String,
    ) : ConcessionaryFare
}
