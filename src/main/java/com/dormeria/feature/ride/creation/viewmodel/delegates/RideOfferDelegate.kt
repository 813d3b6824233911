package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.domain.RideOffer
import com.dormeria.textref.TextRef
import io.reactivex.Observable

/**
 * Exposes the ride offers and the progress bar state as observables. User actions come in through
 * the two callbacks.
 */
internal interface RideOfferDelegate {

    public val rideOffers: Observable<List<RideOffer>>

    public val showPublicTransportOnlyInfo: Observable<Boolean>

    public val publicTransportOnlyInfoText: Observable<TextRef>

    public val connectionsNumberText: Observable<TextRef>

    public val connectionSubtitleText: Observable<TextRef>

    public val isInfoIconVisible: Observable<Boolean>

    public val progressBarVisible: Observable<Boolean>

    public val progressBarText: Observable<TextRef>

    public val progressBarCancelVisible: Observable<Boolean>

    public fun onOfferClicked(solutionId: String)

    public fun onCancelClicked()
}
