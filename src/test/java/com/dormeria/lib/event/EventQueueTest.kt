/*
 * Checks the ordering and consumption rules of the event queue: priority order with replacement
 * and removal by tag, and redelivery of an event until it is consumed.
 */
package com.dormeria.lib.event

import com.dormeria.lib.event.internal.BehaviorTaggedPriorityEventQueue
import com.dormeria.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class EventQueueTest {

    @Test
    fun higherPrioritiesComeFirstAndTagsReplace() {
        val queue = BehaviorTaggedPriorityEventQueue<String>()
        listOf(
            PrioritizedTaggedEvent("shown"), PrioritizedTaggedEvent("low"), PrioritizedTaggedEvent("high", priority = 2),
            PrioritizedTaggedEvent("high too", priority = 2), PrioritizedTaggedEvent("old", tag = "t"),
            PrioritizedTaggedEvent("new", tag = "t"), PrioritizedTaggedEvent("removed", tag = "x"),
        ).forEach(queue::accept)
        queue.removeByTag("x")
        val seen = mutableListOf<String>()
        // Each value is consumed as it arrives and the list is checked right after dispose, so the
        // queue must deliver the next event synchronously.
        queue.events.subscribe { seen += it.value; it.consume() }.dispose()
        // The expected list means that the first event stays first once offered, higher priorities
        // go ahead of the rest, equal priorities keep arrival order, "new" replaces "old" under
        // tag "t", and "x" is gone.
        assertEquals(listOf("shown", "high", "high too", "low", "new"), seen)
    }

    @Test
    fun anEventIsOfferedAgainUntilConsumed() {
        val queue = EventQueue.create<String>()
        queue.accept("a")
        queue.accept("b")
        val first = queue.events.blockingFirst()
        assertEquals("a", queue.events.blockingFirst().value)
        // Consuming the same event twice removes only that one event, so "b" is offered next.
        first.consume()
        first.consume()
        assertEquals("b", queue.events.blockingFirst().value)
    }
}
