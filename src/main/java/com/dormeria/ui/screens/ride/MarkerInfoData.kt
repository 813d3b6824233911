package com.dormeria.ui.screens.ride

import com.dormeria.textref.TextRef

/**
 * What the info window of a marker shows. It is stored as the marker's tag, so the window and its
 * clicks can tell the markers apart by [type].
 */
data class MarkerInfoData(
    val type: MarkerType,
    val title: TextRef,
    val subtitle: TextRef,
)
