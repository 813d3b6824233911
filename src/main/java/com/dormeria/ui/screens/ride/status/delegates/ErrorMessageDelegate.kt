/*
 * Turns each ErrorMessage action into a ShowError signal on the injected subject, without touching
 * the state. Only subscribers already on that subject receive the signal. Values sent before
 * anyone subscribes are dropped.
 */
package com.dormeria.ui.screens.ride.status.delegates

import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.ride.status.model.Signal
import com.dormeria.ui.screens.ride.status.model.State
import de.halfbit.knot.CompositeKnot
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Hands every [ErrorMessage] action of the other delegates to the screen as a snackbar signal.
 */
internal class ErrorMessageDelegate @Inject constructor(
    private val signaler: PublishSubject<Signal>,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Any, ErrorMessage> {
            actions {
                watch<ErrorMessage> { signaler.onNext(Signal.ShowError(it.message)) }
            }
        }
    }

    /**
     * The message is a TextRef, so raisers can pass a string resource or a ready-made string.
     */
    data class ErrorMessage(val message: TextRef)
}
