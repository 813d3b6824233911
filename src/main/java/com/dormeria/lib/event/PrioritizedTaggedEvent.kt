package com.dormeria.lib.event

import java.util.concurrent.atomic.AtomicLong

/**
 * A queued event. Higher priorities come first; events of equal priority keep the order in which
 * they were created. A tag lets a later event replace an earlier one with the same tag.
 */
class PrioritizedTaggedEvent<T : Any>(
    val value: T,
    val priority: Int = 0,
    val tag: Any? = null,
) : Comparable<PrioritizedTaggedEvent<T>> {

    private val order = counter.getAndIncrement()

    override fun compareTo(other: PrioritizedTaggedEvent<T>): Int =
        if (priority != other.priority) other.priority.compareTo(priority) else order.compareTo(other.order)

    private companion object {
        val counter = AtomicLong()
    }
}
