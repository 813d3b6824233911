package com.dormeria.feature.user.referrals

import android.view.View
import com.dormeria.utils.extensions.mapNotNull
import io.reactivex.Observable

internal fun <T : Any, R : Any> Observable<T>.mapDistinct(mapper: (T) -> R): Observable<R> =
    map(mapper).distinctUntilChanged()

internal fun <T : Any, R : Any> Observable<T>.mapNotNullDistinct(mapper: (T) -> R?): Observable<R> =
    mapNotNull(mapper).distinctUntilChanged()

/** Slides the view up into its place. */
internal fun View.slideIn() {
    animate().translationY(0f)
}

/** Slides the view down by its own height, out of sight at the bottom. */
internal fun View.slideOut() {
    animate().translationY(height.toFloat())
}
