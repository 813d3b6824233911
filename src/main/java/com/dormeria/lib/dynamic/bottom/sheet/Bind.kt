package com.dormeria.lib.dynamic.bottom.sheet

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Binds a stream to a view of the bottom sheet content until the content's disposables go.
 */
fun <T : Any> Observable<T>.bind(disposables: CompositeDisposable, onNext: (T) -> Unit) {
    disposables += subscribe(onNext)
}

@JvmName("bindObservable")
fun <T : Any> bind(observable: Observable<T>, disposables: CompositeDisposable, onNext: (T) -> Unit) =
    observable.bind(disposables, onNext)
