package com.dormeria.plugins.fcm

import android.content.SharedPreferences
import com.dormeria.api.models.ApiFcmTokenRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

private const val KEY_FCM_TOKEN = "fcm_token"

/**
 * The device's messaging token, kept in the preferences, and whether sending it to the backend
 * failed. A failed token is not sent again until the error is reset.
 */
class FcmTokenStateRepository(
    private val sharedPreferences: SharedPreferences,
    private val iokiService: IokiService,
) {
    private val token = BehaviorSubject.createDefault(sharedPreferences.getString(KEY_FCM_TOKEN, null).toOptional())
    private val tokenError = BehaviorSubject.createDefault(false)

    /** The token to send, Absent while there is none or sending it failed. */
    val tokenToSend: Observable<Optional<String>> =
        Observables.combineLatest(token, tokenError) { token, error -> if (error) Absent else token }

    fun setToken(token: String) {
        sharedPreferences.edit().putString(KEY_FCM_TOKEN, token).apply()
        tokenError.onNext(false)
        this.token.onNext(token.toOptional())
    }

    fun resetTokenError() {
        tokenError.onNext(false)
    }

    fun sendToken(token: String): Completable =
        iokiService.updateFcmToken(ApiFcmTokenRequest(token))
            .mapResultOrError()
            .ignoreElement()
            .doOnError { tokenError.onNext(true) }
}
