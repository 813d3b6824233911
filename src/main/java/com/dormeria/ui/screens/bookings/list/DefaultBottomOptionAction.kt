package com.dormeria.ui.screens.bookings.list

import com.dormeria.R
import com.dormeria.textref.TextRef
import com.dormeria.ui.widgets.BottomOptionAction

/**
 * The button below a booking's options; tapping it only closes the sheet.
 */
internal object DefaultBottomOptionAction : BottomOptionAction {
    override val text: TextRef = TextRef.stringRes(R.string.common_cancel)

    override fun onClick() = Unit
}
