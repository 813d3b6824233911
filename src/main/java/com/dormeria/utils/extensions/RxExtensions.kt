package com.dormeria.utils.extensions

import io.reactivex.Maybe
import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * Maps every value and drops the null results.
 */
fun <T : Any, R : Any> Observable<T>.mapNotNull(mapper: (T) -> R?): Observable<R> =
    flatMapMaybe { value -> mapper(value)?.let { Maybe.just(it) } ?: Maybe.empty() }

fun <T : Any, R : Any> Maybe<T>.mapNotNull(mapper: (T) -> R?): Maybe<R> =
    flatMap { value -> mapper(value)?.let { Maybe.just(it) } ?: Maybe.empty() }

/**
 * Only the present values.
 */
fun <T : Any> Observable<Optional<T>>.mapPresent(): Observable<T> = mapNotNull { it.value }
