/*
 * Data for one passenger row; text is resolved at bind time, and a null onEditClick leaves the row
 * unclickable.
 */
package com.dormeria.lib.passenger.options

import com.dormeria.textref.TextRef
import com.dormeria.ui.clickable.ClickEvent

data class PassengerItem(
    val icon: Int,
    val titleText: TextRef,
    val subtitleText: TextRef,
    val subtitleTextVisible: Boolean,
    val removeIconVisible: Boolean,
    val onEditClick: ClickEvent?,
    val onRemoveClick: ClickEvent,
)
