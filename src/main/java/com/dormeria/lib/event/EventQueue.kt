package com.dormeria.lib.event

import com.dormeria.lib.event.internal.BehaviorTaggedPriorityEventQueue
import io.reactivex.Observable

/**
 * Events that wait until they are handled: each one is offered (and offered again to new
 * subscribers) until it is consumed, then the next accepted one follows, first in first out.
 */
class EventQueue<T : Any> private constructor(
    private val queue: TaggedPriorityEventQueue<T>,
) {
    val events: Observable<Consumable<T>> = queue.events

    fun accept(value: T) = queue.accept(PrioritizedTaggedEvent(value))

    companion object {
        fun <T : Any> create(): EventQueue<T> = EventQueue(BehaviorTaggedPriorityEventQueue())
    }
}
