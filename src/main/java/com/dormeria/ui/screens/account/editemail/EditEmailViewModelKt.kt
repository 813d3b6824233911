/*
 * Derives the email field's label from the loaded user state.
 */
package com.dormeria.ui.screens.account.editemail

import com.dormeria.R
import com.dormeria.textref.TextRef

private const val TAG = "EditEmailViewModel"

private val State.WithUserData.hint
    get() = when (allowBlank) {
        true -> TextRef.stringRes(R.string.profile_email)
        // When blank is not allowed, the label is followed by a space and then the required
        // marker.
        false -> TextRef.string(
            "%s %s",
            TextRef.stringRes(R.string.profile_email),
            TextRef.stringRes(R.string.common_star_required)
        )
    }
