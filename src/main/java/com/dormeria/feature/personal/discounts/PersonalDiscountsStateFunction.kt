/*
 * Gives the personal discounts knot its first state, a State built entirely from its default
 * values.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.State
import de.halfbit.knot.StateBuilder

/**
 * Starts with nothing loaded or selected.
 */
internal object PersonalDiscountsStateFunction : (StateBuilder<State>) -> Unit {
    override fun invoke(state: StateBuilder<State>) {
        state.initial = State()
    }
}
