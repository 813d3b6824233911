/*
 * Keeps the latest state of one ride in a BehaviorSubject and shares it with every subscriber.
 * While no ride is loaded, observeRide launches a coroutine that awaits the user ID and turns the
 * change detector's flow, plus an initial tick, into a Flowable. Each tick fetches the ride, and
 * failed fetches are retried with delays from fibonacciSequence(10). A subscriber counter tracks
 * listeners; when it reaches zero, the owner's callback runs and both the job and the Rx
 * subscription are cancelled.
 */
package com.dormeria.plugins.ride

import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.plugins.authorization.UserAuthRepository
import com.dormeria.plugins.authorization.getUserId
import com.dormeria.utils.rx.delays
import com.dormeria.utils.rx.fibonacciSequence
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.asFlowable

/** Observes and provides a single ride. */
internal class SingleRideObserver(
    private val iokiService: IokiService,
    private val userAuthRepository: UserAuthRepository,
    private val rideChangeDetector: RideChangeDetector,

    /** ID of the ride to observe. */
    val rideId: String,

    /** Is invoked once there are no more active ride observers. */
    private val onRideObserverDisposed: () -> Unit
) {

    /**
     * Both are set by observeRide. The job is cancelled in case it is still awaiting the user ID,
     * and the disposable once the subscription exists.
     */
    private var changesDisposable: Disposable? = null
    private var changesJob: Job? = null

    /**
     * New subscribers receive the last ride at once, and its non-null value keeps observeRide from
     * starting another change subscription.
     */
    private val ride = BehaviorSubject.create<ApiRideResponse>()
    private val rideSubscriberCount = AtomicInteger()

    /**
     * Returns the observed ride. Ride changes are subscribed to while no ride has been loaded yet,
     * and disposed once the last subscriber is disposed.
     */
    fun observeRide(): Observable<ApiRideResponse> {
        // Once a ride has arrived, later calls reuse the running subscription instead of
        // restarting it.
        if (ride.value == null) {
            disposeChanges()
            // The Unconfined dispatcher runs the block in the caller's thread until its first
            // suspension, the awaitFirst in getChanges.
            changesJob = CoroutineScope(Dispatchers.Unconfined).launch {
                changesDisposable = subscribeToNewRideChanges()
            }
        }
        return ride
            .doOnSubscribe {
                rideSubscriberCount.incrementAndGet()
            }
            .doOnDispose {
                // For example, with two subscribers the count is 2: the first dispose leaves 1 and
                // does nothing, and the second leaves 0, which notifies the owner and cancels the
                // changes.
                val subscribersLeft = rideSubscriberCount.decrementAndGet()
                if (subscribersLeft == 0) {
                    onRideObserverDisposed()
                    disposeChanges()
                }
            }
    }

    private fun disposeChanges() {
        changesJob?.cancel()
        changesDisposable?.dispose()
    }

    private suspend fun subscribeToNewRideChanges(): Disposable {
        val rideChanges = getChanges(rideId)
        // switchMapSingle drops an in-flight fetch when a newer change tick arrives, so only the
        // newest result reaches the subject.
        return rideChanges.switchMapSingle {
            iokiService.getRide(rideId).map { result ->
                when (result) {
                    is Result.Success -> result.data
                    is Result.Error.Api -> {
                        if (Logger.isLoggable(Severity.WARN)) {
                            val firstError = result.errors.firstOrNull()
                            val message = firstError?.message ?: result.httpStatusCode.toString()
                            Logger.logWarn(this, "Failed to get ride: $rideId. $message", null)
                        }
                        // Each error case throws so that retryWhen below resubscribes to getRide
                        // after the next delay, while successes pass straight through.
                        throw RetryException()
                    }
                    is Result.Error.Generic -> {
                        if (Logger.isLoggable(Severity.WARN)) {
                            Logger.logWarn(this, "Failed to get ride: $rideId", result.error)
                        }
                        throw RetryException()
                    }
                    is Result.Error.Connectivity -> {
                        if (Logger.isLoggable(Severity.WARN)) {
                            Logger.logWarn(this, "Failed to get ride: $rideId", result.error)
                        }
                        throw RetryException()
                    }
                }
            }.retryWhen { it.delays(fibonacciSequence(10)) }
        }.subscribe { ride.onNext(it) }
    }

    private suspend fun getChanges(rideId: String): Flowable<Unit> {
        // The current user ID is awaited once before ride changes are observed.
        val userId = userAuthRepository.getUserId().awaitFirst()
        val changes: Flow<Unit> = rideChangeDetector.changes(userId, rideId).onStart {
            // Emit once at the start so that the current ride is loaded.
            emit(Unit)
        }
        // Errors from the change flow restart it with the same delay pattern, and each restart
        // reruns onStart, which triggers a fresh fetch.
        return changes.asFlowable().retryWhen { it.delays(fibonacciSequence(10)) }
    }
}
