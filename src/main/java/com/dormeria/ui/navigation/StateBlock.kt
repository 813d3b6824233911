package com.dormeria.ui.navigation

import com.dormeria.ui.navigation.model.State
import de.halfbit.knot.StateBuilder

private const val STATE_KEY = "navigation_state"

/**
 * Starts from the Ready state saved before the process was killed, or else from a fresh splash.
 * Only Ready is saved: a splash is always started over.
 */
internal class StateBlock(private val model: DefaultNavigationViewModel) : (StateBuilder<State>) -> Unit {

    override fun invoke(state: StateBuilder<State>) {
        state.initial = model.savedStateHandle.get<State.Ready>(STATE_KEY) ?: State.Splashing()
        state.watch<State.Ready> { model.savedStateHandle[STATE_KEY] = it }
    }
}
