package com.dormeria.utils.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Delivers every value of from to action on the main thread until the owner is destroyed. A
 * fragment that has a view binds to its view's lifecycle, so bindings made in onViewCreated end
 * with the view and are made afresh for the next one.
 */
fun <T : Any> bind(owner: LifecycleOwner, from: Observable<T>, action: (T) -> Unit) {
    from.observeOn(AndroidSchedulers.mainThread())
        .subscribe(action)
        .disposeOnDestroyOf(owner)
}

@JvmName("bindTo")
fun <T : Any> LifecycleOwner.bind(from: Observable<T>, action: (T) -> Unit) = bind(this, from, action)

fun <T : Any> Observable<T>.bind(owner: LifecycleOwner, action: (T) -> Unit) = bind(owner, this, action)

/**
 * The same bindings for a stream of one value.
 */
fun <T : Any> bind(owner: LifecycleOwner, from: Single<T>, action: (T) -> Unit) = bind(owner, from.toObservable(), action)

@JvmName("bindSingleTo")
fun <T : Any> LifecycleOwner.bind(from: Single<T>, action: (T) -> Unit) = bind(this, from.toObservable(), action)

/**
 * The same binding for a stream that only runs and completes; action runs on completion.
 */
fun Completable.bind(owner: LifecycleOwner, action: () -> Unit) {
    observeOn(AndroidSchedulers.mainThread())
        .subscribe(action)
        .disposeOnDestroyOf(owner)
}

/**
 * For binding blocks that run with the owner in scope: `values bind { ... }`.
 */
@JvmName("bindInContext")
context(owner: LifecycleOwner)
infix fun <T : Any> Observable<T>.bind(action: (T) -> Unit) = bind(owner, this, action)

@JvmName("bindSingleInContext")
context(owner: LifecycleOwner)
infix fun <T : Any> Single<T>.bind(action: (T) -> Unit) = bind(owner, toObservable(), action)

/**
 * Two-way binding of a text field: values from the stream are shown unless the field already
 * holds them (so typing keeps its cursor), and every edit is passed to onChanged. afterTextChanged
 * may rewrite the edited text first, for example to format it.
 */
fun LifecycleOwner.bindEditText(
    from: Observable<String>,
    to: EditText,
    afterTextChanged: ((Editable) -> Unit)? = null,
    onChanged: (String) -> Unit,
) {
    to.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            afterTextChanged?.invoke(s)
            onChanged(s.toString())
        }
    })
    bind(from) { text ->
        if (to.text.toString() != text) to.setText(text)
    }
}

private fun Disposable.disposeOnDestroyOf(owner: LifecycleOwner) {
    val lifecycleOwner = if (owner is Fragment && owner.view != null) owner.viewLifecycleOwner else owner
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) = dispose()
    })
}
