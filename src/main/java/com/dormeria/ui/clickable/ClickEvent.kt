package com.dormeria.ui.clickable

/**
 * What a click stands for, handed to the view model that reacts to it. Each screen defines its
 * own events.
 */
interface ClickEvent
