/*
 * Wraps a queued value and its optional tag as the queue's head element. consume fires the
 * callback at most once, even when it is called repeatedly or from several threads.
 */
package com.dormeria.lib.event.internal

import com.dormeria.lib.event.Consumable
import java.util.concurrent.atomic.AtomicBoolean

internal class TaggedConsumable<T: Any>(
    override val value: T,
    val tag: Any?,
    private val onConsume: () -> Unit,
) : HeadElement<T>(), Consumable<T> {
    private val isConsumed = AtomicBoolean()

    override fun consume() {
        // Only the first caller wins the compareAndSet, so next cannot run twice for one head.
        if (isConsumed.compareAndSet(false, true)) {
            onConsume()
        }
    }

    /**
     * Equality and hashCode use only value and tag and ignore whether the element has been
     * consumed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TaggedConsumable<*>

        if (value != other.value) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaggedConsumable(value=$value, tag=$tag, isConsumed=$isConsumed)"
    }


}
