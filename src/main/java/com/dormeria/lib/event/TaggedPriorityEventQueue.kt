package com.dormeria.lib.event

import io.reactivex.Observable

/**
 * Shows one event at a time: the current one is replayed to every subscriber until it is
 * consumed, then the next one by priority follows.
 */
interface TaggedPriorityEventQueue<T : Any> {
    val events: Observable<Consumable<T>>
    fun accept(event: PrioritizedTaggedEvent<T>)
    fun removeByTag(tag: Any)
}
