package com.dormeria.plugins.userlanguage

import com.dormeria.api.models.ApiLanguageRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.authorization.UserAuthRepository
import io.reactivex.Completable
import java.util.Locale

/** Tells the backend the device language, so that texts it sends come in that language. */
class LanguageUpdater(
    private val userAuthRepository: UserAuthRepository,
    private val iokiService: IokiService,
) {
    /** Sends the language for the current login and each later one; never completes or fails. */
    fun updateLanguage(): Completable = userAuthRepository.getUserAuth()
        .filter { it.userId != null }
        .distinctUntilChanged()
        .switchMapCompletable {
            iokiService.updateLanguage(ApiLanguageRequest(Locale.getDefault().toLanguageTag()))
                .doOnSuccess { result ->
                    when (result) {
                        is Result.Success -> Unit
                        is Result.Error.Api -> logApiError(result) { "Could not update the language" }
                        is Result.Error.Connectivity -> logWarn(result.error)
                        is Result.Error.Generic -> logWarn(result.error)
                    }
                }
                .ignoreElement()
        }
}
