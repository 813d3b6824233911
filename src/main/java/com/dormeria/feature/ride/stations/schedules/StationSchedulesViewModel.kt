/*
 * Screen contract: streams for loading state, error text, drop-off time and schedule items, plus
 * refreshSchedules to request a reload.
 */
package com.dormeria.feature.ride.stations.schedules

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

internal abstract class StationSchedulesViewModel : AutoDisposingViewModel() {
    abstract val loading: Observable<Boolean>
    abstract val error: Observable<TextRef>

    abstract val dropOffTime: Observable<String>
    abstract val schedules: Observable<List<ScheduleItem>>

    abstract fun refreshSchedules()
}
