/*
 * Hands out prioritized events one at a time: the current event sits in a BehaviorSubject head,
 * and later ones wait in a PriorityQueue. Consuming the head calls next, which promotes the tail's
 * first event or emits Absent, and events filters Absent out. All changes run under the lock on
 * this.
 */
package com.dormeria.lib.event.internal

import com.dormeria.lib.event.Consumable
import com.dormeria.lib.event.PrioritizedTaggedEvent
import com.dormeria.lib.event.TaggedPriorityEventQueue
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.subjects.BehaviorSubject
import java.util.PriorityQueue
import java.util.Queue

class BehaviorTaggedPriorityEventQueue<T: Any> : TaggedPriorityEventQueue<T> {
    /**
     * Starting with Absent keeps head.value non-null, which the !! calls rely on.
     */
    private val head = BehaviorSubject.createDefault<HeadElement<T>>(Absent)
    private val tail: Queue<PrioritizedTaggedEvent<T>> = PriorityQueue()

    override val events: Observable<Consumable<T>> = head.ofType<Consumable<T>>()

    override fun accept(event: PrioritizedTaggedEvent<T>) {
        synchronized(this) {
            // An earlier event with the same tag is removed first. If it is the head, consuming it
            // re-enters next on the same lock and promotes the tail, so the new event is queued
            // behind whatever took its place.
            event.tag?.let { removeByTag(it) }

            when (head.value!!) {
                Absent -> head.onNext(toConsumable(event))
                is TaggedConsumable<*> -> tail.add(event)
            }
        }
    }

    /**
     * onConsume is wired to next, so consuming the head advances the queue.
     */
    private fun toConsumable(event: PrioritizedTaggedEvent<T>): TaggedConsumable<T> =
        TaggedConsumable(event.value, event.tag, onConsume = ::next)

    internal fun next() {
        synchronized(this) {
            val newHead = tail.poll()

            if (newHead != null) {
                head.onNext(toConsumable(newHead))
            } else {
                head.onNext(Absent)
            }
        }
    }

    override fun removeByTag(tag: Any) {
        synchronized(this) {
            // Tail entries are dropped directly, but the head has to be consumed so that a
            // successor gets emitted.
            tail.removeIf { tag == it.tag }
            val headElement = head.value!!
            if (headElement is TaggedConsumable<*> && headElement.tag == tag) {
                headElement.consume()
            }
        }
    }
}
