/*
 * Dagger component that assembles one ride status screen from the app, payment and location
 * components plus RideStatusModule and ProductModule, and exposes the ride's id and mode, its view
 * model, the knot and the disposable container.
 */
package com.dormeria.ui.screens.ride.status

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.lib.location.LocationComponent
import com.dormeria.lib.product.ProductModule
import com.dormeria.ui.screens.ride.status.model.RideMode
import com.dormeria.ui.screens.ride.status.model.State
import dagger.Component
import de.halfbit.knot.CompositeKnot
import io.reactivex.disposables.CompositeDisposable

/**
 * The graph of one ride status screen; RideStatusViewModelHolder keeps it for the screen's life.
 */
@Component(
    dependencies = [BaseComponent::class, PaymentActionsComponent::class, LocationComponent::class],
    modules = [RideStatusModule::class, ProductModule::class],
)
internal interface RideStatusComponent {
    /**
     * rideId and rideMode are the values RideStatusModule was built with, read back through its
     * bindings.
     */
    val rideId: String
    val rideMode: RideMode
    val rideStatusViewModel: RideStatusViewModel

    fun compositeKnot(): CompositeKnot<State>

    fun disposables(): CompositeDisposable
}
