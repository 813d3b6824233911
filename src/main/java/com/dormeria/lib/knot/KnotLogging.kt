package com.dormeria.lib.knot

import de.halfbit.knot.KnotBuilder

/**
 * Logs every state, change and action of the knot under the tag. Call it first in the knot
 * block, before state { initial = ... }.
 */
fun <S : Any, C : Any, A : Any> KnotBuilder<S, C, A>.enableLogging(tag: String) {
    state { watchAll(StateLogFunction(tag)) }
    changes { watchAll(ChangeLogFunction(tag)) }
    actions { watchAll(ActionLogFunction(tag)) }
}

@JvmName("enableLoggingOf")
fun <S : Any, C : Any, A : Any> enableLogging(knot: KnotBuilder<S, C, A>, tag: String) {
    knot.state { watchAll(StateLogFunction(tag)) }
    knot.changes { watchAll(ChangeLogFunction(tag)) }
    knot.actions { watchAll(ActionLogFunction(tag)) }
}
