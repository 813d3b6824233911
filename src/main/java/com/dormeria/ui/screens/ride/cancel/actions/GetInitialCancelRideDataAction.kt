/*
 * Declares the action that loads a ride's cancellation token and reason list together, plus the
 * Dagger module binding the default implementation to this interface.
 */
package com.dormeria.ui.screens.ride.cancel.actions

import com.dormeria.ui.screens.ride.cancel.model.CancellationReason
import com.dormeria.ui.screens.ride.cancel.model.CancellationToken

import dagger.Binds
import dagger.Module

import io.reactivex.Single

internal interface GetInitialCancelRideDataAction {

    data class CancelRideData(
        val cancellationToken: CancellationToken,
        val cancellationReasons: List<CancellationReason>
    )

    /**
     * As an operator, it is called like action(rideId); the Single emits one CancelRideData or an
     * error.
     */
    operator fun invoke(rideId: String): Single<CancelRideData>

    @Module
    interface Binder {
        @Binds
        fun bind(impl: DefaultGetInitialCancelRideDataAction): GetInitialCancelRideDataAction
    }
}
