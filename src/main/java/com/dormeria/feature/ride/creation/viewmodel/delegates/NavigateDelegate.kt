/*
 * Publishes navigation targets as a stream of Destination values, each wrapped in Consumable.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.lib.event.Consumable
import com.dormeria.lib.navigator.destination.Destination
import io.reactivex.Observable

internal interface NavigateDelegate {
    val actionNavigate: Observable<Consumable<Destination>>
}
