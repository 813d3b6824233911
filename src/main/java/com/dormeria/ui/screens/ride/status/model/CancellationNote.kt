package com.dormeria.ui.screens.ride.status.model

import android.net.Uri
import com.dormeria.textref.TextRef

/**
 * Why the ride was cancelled, shown to the user; with [publicTransportUri] public transport can
 * take over the trip.
 */
data class CancellationNote(
    val message: TextRef,
    val publicTransportUri: Uri?,
)
