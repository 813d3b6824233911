package com.dormeria.ui.screens.ride.status

import com.dormeria.ui.screens.ride.status.model.RideMode
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import dagger.Module
import dagger.Provides
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.compositeKnot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The ride a status screen shows and how, and what its delegates share: the knot, the signals and
 * the holder's disposables.
 */
@Module
internal class RideStatusModule(
    private val rideId: String,
    private val rideMode: RideMode,
    private val disposables: CompositeDisposable,
) {
    @Provides
    fun rideId(): String = rideId

    @Provides
    fun rideMode(): RideMode = rideMode

    @Provides
    fun provideSignaler(): PublishSubject<Signal> = PublishSubject.create()

    @Provides
    fun provideDisposables(): CompositeDisposable = disposables

    @Provides
    fun provideCompositeKnot(rideMode: RideMode): CompositeKnot<State> = compositeKnot {
        state { initial = State(rideMode) }
        // Reduced on the main thread: signals reach the screen after it has bound to them, not
        // while the view model is still being bound.
        changes { reduceOn = AndroidSchedulers.mainThread() }
    }
}
