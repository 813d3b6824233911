package com.dormeria.lib.event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One-shot events for whoever subscribes at the time they are published; nothing is replayed.
 */
class EventPublisher<T : Any> private constructor() {

    private val subject = PublishSubject.create<T>()

    val events: Observable<T> = subject.hide()

    fun publish(event: T) = subject.onNext(event)

    companion object {
        fun <T : Any> create(): EventPublisher<T> = EventPublisher()
    }
}
