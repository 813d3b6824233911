/*
 * Exposes the events of the injected dialog queue, each wrapped in a Consumable, as the dialog
 * stream of ride creation. The class is ride-scoped, so one instance serves the scope.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.DialogData
import com.dormeria.feature.ride.creation.DialogEvent
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.lib.event.Consumable
import com.dormeria.lib.event.EventQueue
import io.reactivex.Observable
import javax.inject.Inject

@RideCreationScope
internal class DefaultDialogDelegate @Inject constructor(
    dialogEvents: EventQueue<DialogData<DialogEvent>>,
) : DialogDelegate {
    override val dialogs: Observable<Consumable<DialogData<DialogEvent>>> = dialogEvents.events
}
