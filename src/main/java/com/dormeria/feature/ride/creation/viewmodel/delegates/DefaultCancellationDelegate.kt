/*
 * Relays cancellation notes from the knot's actions to the screen. Its prime adds no changes and
 * only watches actions of type CancellationSignal.ShowCancellation, pushing each one's note into a
 * subject that the screen observes as showRideCancelled.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.feature.ride.creation.viewmodel.delegates.booking.CancellationNote
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Passes the note of every cancelled ride, signalled by another delegate, on to the screen.
 */
@RideCreationScope
internal class DefaultCancellationDelegate @Inject constructor() : CancellationDelegate, PrimeRegistrar<State> {

    /**
     * A PublishSubject keeps no past items, so a note pushed while nothing is subscribed never
     * reaches the screen.
     */
    private val showRideCancelledSubject = PublishSubject.create<CancellationNote>()

    override val showRideCancelled: Observable<CancellationNote> = showRideCancelledSubject

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Unit, Action> {
            actions {
                watch<CancellationSignal.ShowCancellation> { showRideCancelledSubject.onNext(it.cancellationNote) }
            }
        }
    }
}
