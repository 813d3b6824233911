package com.dormeria.utils.rx

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

/**
 * 1, 1, 2, 3, 5, 8, ... with at most count elements; without a count it never ends.
 */
fun fibonacciSequence(count: Int = Int.MAX_VALUE): Sequence<Long> =
    generateSequence(1L to 1L) { (previous, current) -> current to previous + current }
        .map { it.first }
        .take(count)

/**
 * For retryWhen: each error retries after the next delay (in seconds); when the delays run out
 * the error is passed on.
 */
fun Flowable<Throwable>.delays(delaysSeconds: Sequence<Long>): Flowable<Long> {
    val remaining = delaysSeconds.iterator()
    return flatMap { error ->
        if (remaining.hasNext()) Flowable.timer(remaining.next(), TimeUnit.SECONDS) else Flowable.error(error)
    }
}
