package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.lib.event.Consumable
import com.dormeria.lib.event.EventQueue
import com.dormeria.textref.TextRef
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Hands the messages other delegates queue to the screen, one at a time.
 */
@RideCreationScope
internal class DefaultSnackbarDelegate @Inject constructor(
    snackbarEventQueue: EventQueue<TextRef>,
) : SnackbarDelegate {
    override val snackbarMessages: Observable<Consumable<TextRef>> = snackbarEventQueue.events
}
