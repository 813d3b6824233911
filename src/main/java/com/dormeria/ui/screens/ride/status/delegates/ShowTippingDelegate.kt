package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.ui.screens.ride.status.model.State
import io.reactivex.Observable

/**
 * Offers the tipping dialog once the ride is over and can be tipped.
 */
internal interface ShowTippingDelegate : PrimeRegistrar<State> {
    val actionShowTipping: Observable<Unit>
}
