package com.dormeria.api.service

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import io.reactivex.Single

/** Retrying a change that the server refused because it was made on a stale version. */
object Retryable {

    /** Thrown by a block to say that its change met a stale version. */
    object ConflictException : RuntimeException()

    /**
     * Runs [block] with the local version; when it fails with a conflict, runs it once more with
     * the version the server has now.
     */
    fun <T> retryOnConflict(
        getLocalVersion: () -> Single<Int>,
        getRemoteVersion: () -> Single<Int>,
        block: (Int) -> Single<T>,
    ): Single<T> = getLocalVersion()
        .flatMap(block)
        .onErrorResumeNext { error: Throwable ->
            if (error.isConflict()) getRemoteVersion().flatMap(block) else Single.error(error)
        }

    /**
     * Runs [block] with what [getUpdated] gives (the caller's value brought to the server's
     * version), and once more when that still meets a conflict. [getVersion] is the version the
     * caller started from, for the log.
     */
    @JvmName("retryOnConflictWithUpdate")
    fun <R, T> retryOnConflict(
        getVersion: () -> Int,
        getUpdated: () -> Single<R>,
        block: (R) -> Single<T>,
    ): Single<T> = getUpdated()
        .flatMap(block)
        .retry { attempt, error ->
            val retry = attempt <= 1 && error.isConflict()
            if (retry && Logger.isLoggable(Severity.WARN)) {
                Logger.logWarn(this, "Conflict on a change made from version ${getVersion()}, retrying", null)
            }
            retry
        }

    private fun Throwable.isConflict() = this is ConflictException || this is Http409ConflictException
}
