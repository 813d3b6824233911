/*
 * Describes one booking row: headline, subtitle lines, the row's click event and an optional
 * more-button event.
 */
package com.dormeria.ui.screens.bookings.list

import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent

data class BookingListItem(
    val headline: TextRef,
    val subtitles: List<CharSequence>,
    val itemClickEvent: ClickEvent,
    val moreButtonClickEvent: ClickEvent?,
)
