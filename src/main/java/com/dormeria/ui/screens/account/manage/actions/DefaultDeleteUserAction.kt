/*
 * Asks the backend to delete the user and folds each outcome of that call into Success or Failure,
 * logging every error case.
 */
package com.dormeria.ui.screens.account.manage.actions

import com.dormeria.api.service.IokiService
import com.dormeria.api.service.getUserErrorMessage
import com.dormeria.api.service.logApiError
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.lib.user.actions.DeletePreferencesAction

import io.reactivex.Single

import javax.inject.Inject

class DefaultDeleteUserAction @Inject constructor(
    private val iokiService: IokiService,
    private val deletePreferencesAction: DeletePreferencesAction,
) : DeleteUserAction {

    override fun invoke(): Single<DeleteUserAction.Result> = iokiService.deleteUser().map {
        when (it) {
            is com.dormeria.api.service.Result.Success -> {
                // Local preferences are deleted only once the server reports success, inside the
                // map step, so a failed request never reaches this call.
                deletePreferencesAction()
                DeleteUserAction.Result.Success
            }

            is com.dormeria.api.service.Result.Error.Api -> {
                logApiError(this, it) { "Unable to delete user" }
                // Only API errors carry a user-facing message. Connectivity and generic errors
                // give a Failure with a null message, logged as a warning and as an error
                // respectively.
                DeleteUserAction.Result.Failure(getUserErrorMessage(it))
            }

            is com.dormeria.api.service.Result.Error.Connectivity -> {
                logWarn(this, it.error)
                DeleteUserAction.Result.Failure(null)
            }

            is com.dormeria.api.service.Result.Error.Generic -> {
                logError(this, it.error)
                DeleteUserAction.Result.Failure(null)
            }
        }
    }
}
