/*
 * Exposes dialog requests on one Observable stream; each item is a DialogData<DialogEvent> wrapped
 * in Consumable.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.DialogData
import com.dormeria.feature.ride.creation.DialogEvent
import com.dormeria.lib.event.Consumable
import io.reactivex.Observable

internal interface DialogDelegate {
    val dialogs: Observable<Consumable<DialogData<DialogEvent>>>
}
