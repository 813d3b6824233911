/*
 * Holds the optional message, public transport link and analytics event of a cancellation note.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import android.net.Uri
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.textref.TextRef

internal data class CancellationNote(
    val message: TextRef? = null,
    val publicTransportUri: Uri? = null,
    val analyticsEvent: AnalyticsEvent? = null,
)
