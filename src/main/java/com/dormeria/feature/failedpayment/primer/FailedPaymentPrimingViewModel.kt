package com.dormeria.feature.failedpayment.primer

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import io.reactivex.Single

abstract class FailedPaymentPrimingViewModel : AutoDisposingViewModel() {
    /** The outstanding amount, formatted. */
    abstract val paymentAmount: Single<TextRef>
}

/** The first mapped value; the Single fails if the stream ends before any. */
internal fun <T : Any, R : Any> Observable<T>.mapDistinctSingle(mapper: (T) -> R): Single<R> =
    map(mapper).distinctUntilChanged().firstOrError()
