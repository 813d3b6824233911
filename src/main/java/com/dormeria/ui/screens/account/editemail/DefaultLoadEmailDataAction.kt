/*
 * Loads the data the edit-email screen starts from: the user profile together with the
 * email-required feature flag. Success carries both values, while errors and interruptions become
 * a single Failure. The Binder module lets Dagger supply this class wherever LoadEmailDataAction
 * is injected.
 */
package com.dormeria.ui.screens.account.editemail

import com.dormeria.api.models.ApiProvider
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.user.actions.GetUserProfileAction
import com.dormeria.ui.screens.account.editemail.LoadEmailDataAction.Result
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class DefaultLoadEmailDataAction @Inject constructor(
    val getUserProfileAction: GetUserProfileAction,
    val provider: ApiProvider
) : LoadEmailDataAction {

    override fun invoke(): Single<Result> {
        return Singles.zip(
            getUserProfileAction(),
            Single.just(provider.features.userEmailRequired)
        ) { result, userEmailRequired ->
            when (result) {
                is GetUserProfileAction.Result.Success -> {
                    Result.Success(result.userProfile, userEmailRequired)
                }
                // Errors and interruptions both map to Failure; only the log severity differs.
                GetUserProfileAction.Result.Error -> {
                    // The level check skips the log call when error logging is off.
                    if (Logger.isLoggable(Severity.ERROR)) {
                        Logger.logError(this, "Failed to load edit email data", null)
                    }
                    Result.Failure
                }
                GetUserProfileAction.Result.Interrupted -> {
                    if (Logger.isLoggable(Severity.WARN)) {
                        Logger.logWarn(this, "Failed to load edit email data: Interrupted", null)
                    }
                    Result.Failure
                }
            }
        }
    }

    @Module
    interface Binder {
        @Binds
        fun loadEditEmailDataAction(implementation: DefaultLoadEmailDataAction): LoadEmailDataAction
    }
}
