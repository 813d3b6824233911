package com.dormeria.ui.screens.ride.cancel

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

abstract class CancelRideViewModel : AutoDisposingViewModel() {
    /** What cancelling costs; empty while that is not known. */
    abstract val infoMessageText: Observable<TextRef>
    abstract val progressVisible: Observable<Boolean>
    abstract val cancelButtonText: Observable<TextRef>
    abstract val cancelButtonEnabled: Observable<Boolean>
    abstract val cancellationReasons: Observable<List<String>>

    /** Present while the user must decide whether to cancel the changed ride. */
    abstract val retryDialogText: Observable<Optional<TextRef>>
    abstract val error: Observable<TextRef>
    abstract val completed: Observable<Unit>

    abstract fun cancelRide()
    abstract fun cancellationReasonSelected(position: Int)

    /** Fetches a new token for the ride as it is now. */
    abstract fun refreshData()
}
