package com.dormeria.lib.knot

import de.halfbit.knot.EventsBuilder
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle

/**
 * An action performer written as a suspend function: it may emit any number of changes while it
 * runs. A new action cancels the run of the previous one.
 */
fun <A : Any, C : Any> flowPerform(
    perform: suspend (A, (C) -> Unit) -> Unit,
): (Observable<A>) -> Observable<C> = { actions ->
    actions.switchMap { action ->
        rxObservable<C> { perform(action) { change -> trySend(change) } }
    }
}

/**
 * Every subscription of the knot to this source collects a new flow from the factory.
 */
fun <C : Any> EventsBuilder<C>.flowSource(source: () -> Flow<C>) {
    source { source().asObservable() }
}

/**
 * A source that emits the one change the block returns.
 */
fun <C : Any> EventsBuilder<C>.suspendSource(block: suspend () -> C) {
    source { rxSingle { block() }.toObservable() }
}
