/*
 * Loads in-app review info once, keeps it in memory, and later launches the review flow with it.
 * prepare must have completed with a value before show can launch anything; otherwise show just
 * completes. Errors in both steps are logged and swallowed, so neither method ever fails the
 * caller.
 */
package com.dormeria.ui.screens.ride.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional

class PlayStoreReviewViewModel(private val scheduler: Scheduler) : AutoDisposingViewModel() {

    private var cachedReviewInfo: ReviewInfo? = null

    fun prepare(reviewInfo: Single<Optional<ReviewInfo>>) {
        // Only a cached value stops a reload: a load still in flight, or one that ended without a
        // value, leaves the cache null, so a repeated call subscribes again.
        if (cachedReviewInfo != null) return

        if (Logger.isLoggable(Severity.INFO)) Logger.logInfo(this, "Preparing review flow")
        disposables += reviewInfo
            .subscribeOn(scheduler)
            .doOnError {
                if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Failed to request review flow", it)
            }
            .onErrorReturnItem(Absent)
            .subscribe { cachedReviewInfo = it.component1() }
    }

    /**
     * Deferred so the cache is read when the Completable is subscribed to, not when show is
     * called.
     */
    fun show(reviewManager: ReviewManager, activity: Activity): Completable = Completable.defer {
        val reviewInfo = cachedReviewInfo
        if (reviewInfo != null) {
            if (Logger.isLoggable(Severity.INFO)) Logger.logInfo(this, "Launching review flow")
            reviewManager.launchReviewFlowCompletable(activity, reviewInfo)
                .subscribeOn(scheduler)
                .doOnError {
                    if (Logger.isLoggable(Severity.ERROR)) Logger.logError(this, "Failed to launch review flow", it)
                }
                .onErrorComplete()
        } else {
            if (Logger.isLoggable(Severity.WARN)) {
                Logger.logWarn(this, "Can't launch review flow because there is no review info", null)
            }
            Completable.complete()
        }
    }

    private fun ReviewManager.launchReviewFlowCompletable(
        activity: Activity,
        reviewInfo: ReviewInfo,
    ): Completable = Completable.create { emitter ->
        val reviewFlow = launchReviewFlow(activity, reviewInfo)

        reviewFlow.addOnSuccessListener { emitter.onComplete() }
        // tryOnError avoids delivering an error to an emitter that is already disposed.
        reviewFlow.addOnFailureListener(emitter::tryOnError)
    }
}
