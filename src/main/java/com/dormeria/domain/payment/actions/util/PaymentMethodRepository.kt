package com.dormeria.domain.payment.actions.util

import com.dormeria.api.models.ApiPaymentMethodRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.dagger.Computation
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.actions.toPaymentMethodsResult
import com.dormeria.domain.payment.models.PaymentMethod
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

/**
 * The stored payment methods of the user. Every load from the backend goes to all streams, so a
 * method added or removed anywhere shows everywhere. Nothing is kept between loads, so nothing of
 * one user is left for the next.
 */
class PaymentMethodRepository(
    private val iokiService: IokiService,
    private val scheduler: Scheduler,
) {
    private val loaded = PublishSubject.create<List<PaymentMethod>>()

    /** Loads the methods now; the streams get them too. */
    fun load(): Single<PaymentMethodsResult> =
        iokiService.getPaymentMethods()
            .observeOn(scheduler)
            .map { result ->
                when (result) {
                    is Result.Success -> PaymentMethodsResult.Success(result.data.mapNotNull { it.toPaymentMethod() })
                    is Result.Error -> result.toPaymentMethodsResult(this, "Cannot load payment methods")
                }
            }
            .doOnSuccess { if (it is PaymentMethodsResult.Success) loaded.onNext(it.methods) }

    /** Loads the methods for the new subscriber, then emits every later load. */
    fun stream(): Observable<List<PaymentMethod>> = loaded.mergeWith(load().ignoreElement())

    fun remove(paymentMethodId: String): Single<PaymentMethodsResult> =
        iokiService.deletePaymentMethod(paymentMethodId).flatMap { result ->
            when (result) {
                is Result.Success -> load()
                is Result.Error -> Single.just(result.toPaymentMethodsResult(this, "Cannot remove payment method"))
            }
        }

    fun add(request: ApiPaymentMethodRequest): Single<PaymentMethodsResult> =
        iokiService.createPaymentMethod(request).flatMap { result ->
            when (result) {
                is Result.Success -> load()
                is Result.Error -> Single.just(result.toPaymentMethodsResult(this, "Cannot add payment method"))
            }
        }

    @Module
    class Binder {
        @Provides
        @Singleton
        fun provide(iokiService: IokiService, @Computation scheduler: Scheduler): PaymentMethodRepository =
            PaymentMethodRepository(iokiService, scheduler)
    }
}
