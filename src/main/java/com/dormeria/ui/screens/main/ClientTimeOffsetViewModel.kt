package com.dormeria.ui.screens.main

import androidx.lifecycle.ViewModel
import com.dormeria.utils.datetime.TimeOffsetProvider
import io.reactivex.Observable
import java.time.Duration
import javax.inject.Inject

/**
 * Ride times are shown in device time, so a device clock this far off the server clock is worth a
 * warning.
 */
private val MAX_TIME_OFFSET: Duration = Duration.ofMinutes(5)

class ClientTimeOffsetViewModel @Inject constructor(timeOffsetProvider: TimeOffsetProvider) : ViewModel() {

    /**
     * Warns once each time the offset goes beyond the limit.
     */
    val actionShowTimeOffsetWarning: Observable<Unit> = timeOffsetProvider.timeOffset
        .map { it.abs() > MAX_TIME_OFFSET }
        .distinctUntilChanged()
        .filter { it }
        .map { }
}
