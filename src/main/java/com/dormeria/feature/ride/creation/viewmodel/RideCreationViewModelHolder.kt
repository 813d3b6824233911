package com.dormeria.feature.ride.creation.viewmodel

import androidx.lifecycle.ViewModel
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Keeps the ride creation graph alive across configuration changes. Every delegate registers its
 * prime before the knot is composed; clearing the holder disposes the knot and all subscriptions.
 */
@RideCreationScope
internal class RideCreationViewModelHolder @Inject constructor(
    knot: CompositeKnot<State>,
    private val disposables: CompositeDisposable,
    primeRegistrars: Set<@JvmSuppressWildcards PrimeRegistrar<State>>,
    val bottomSheetViewModel: BottomSheetViewModel,
    val mainViewModel: MainViewModel,
    val mapViewModel: MapViewModel,
    val buttonsViewModel: ButtonsViewModel,
) : ViewModel() {

    init {
        primeRegistrars.forEach { it.registerPrime(knot) }
        knot.compose()
        disposables += knot
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
