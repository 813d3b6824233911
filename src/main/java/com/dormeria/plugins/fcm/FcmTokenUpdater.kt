/*
 * Combines the latest user profile and the sendable token into one optional pair, and sends the
 * token whenever that pair changes to a new present value. start() disposes any earlier run and
 * subscribes again from scratch. Send failures are logged and swallowed, so the chain keeps
 * running.
 */
package com.dormeria.plugins.fcm

import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.userprofile.UserProfileRepository
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/** Sends the messaging token to the backend for every user that logs in and every new token. */
class FcmTokenUpdater(
    private val userProfileRepository: UserProfileRepository,
    private val repository: FcmTokenStateRepository,
) {
    private var disposable: Disposable? = null

    fun start() {
        disposable?.dispose()
        disposable = Observables.combineLatest(
            userProfileRepository.getUserProfile(),
            repository.tokenToSend,
        ) { profile, token ->
            val userId = profile.value?.id
            val tokenValue = token.value
            if (userId != null && tokenValue != null) (userId to tokenValue).toOptional() else Absent
        }
            .distinctUntilChanged()
            .switchMapCompletable { userAndToken: Optional<Pair<String, String>> ->
                val token = userAndToken.value?.second ?: return@switchMapCompletable Completable.complete()
                // onErrorComplete stops one failed send from ending the whole chain. sendToken's
                // error flag turns tokenToSend Absent, so the pair becomes Absent and the same
                // token is not retried until resetTokenError or a new token arrives. switchMap
                // disposes a send that is still running when a new pair arrives.
                repository.sendToken(token).doOnError { logWarn(it) }.onErrorComplete()
            }
            .subscribe()
    }

    /** Lets a token whose sending failed be sent again. */
    fun resetTokenError() {
        repository.resetTokenError()
    }
}
