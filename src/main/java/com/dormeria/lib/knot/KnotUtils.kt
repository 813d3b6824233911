/*
 * Narrows a state stream to the moments it enters type S, so the stream A, B, B, A, B with S as B
 * emits the second and fifth elements.
 */
package com.dormeria.lib.knot

import io.reactivex.Maybe
import io.reactivex.Observable

inline fun <reified S> Observable<in S>.onEnterState(): Observable<S> {
    // The first element counts as an entry if it matches, since it has no predecessor.
    val firstMatchingState = firstElement()
        .flatMapObservable {
            if (it is S) {
                Observable.just(it)
            } else {
                Observable.empty()
            }
        }
    // Sliding (previous, current) pairs; the size check drops the single-element buffer emitted at
    // completion.
    val remainingMatchingStates = buffer(2, 1).filter { it.size == 2 }.flatMapMaybe { (first, second) ->
        if (second is S) {
            if (first !is S) Maybe.just(second) else Maybe.empty()
        } else {
            Maybe.empty()
        }
    }
    return Observable.concat(firstMatchingState, remainingMatchingStates)
}
