/*
 * Exposes reactive streams for the booking progress bar, its cancel control and the book button's
 * countdown, plus book and cancel click handlers.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates.booking

import androidx.fragment.app.Fragment
import com.dormeria.textref.TextRef
import io.reactivex.Observable
import java.time.Instant
import kotlin.ranges.ClosedRange
import se.gustavkarlsson.koptional.Optional

interface BookingDelegate {

    val progressBarVisible: Observable<Boolean>
    val progressBarText: Observable<TextRef>
    val progressBarCancelVisible: Observable<Boolean>
    /**
     * The range of instants is wrapped in Optional, so this stream can emit no countdown at all.
     */
    val bookButtonCountdownValue: Observable<Optional<ClosedRange<Instant>>>

    fun onBookClicked(hostFragment: Fragment)
    fun onCancelClicked()

}
