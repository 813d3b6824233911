package com.dormeria.lib.event

/**
 * An event that stays pending until whoever handled it consumes it.
 */
interface Consumable<T : Any> {
    val value: T
    fun consume()
}
