package com.dormeria.lib.knot

import de.halfbit.knot.CompositeKnot

/**
 * A delegate that adds its own part (a prime) to a screen's composite knot.
 */
interface PrimeRegistrar<S : Any> {
    fun registerPrime(knot: CompositeKnot<S>)
}
