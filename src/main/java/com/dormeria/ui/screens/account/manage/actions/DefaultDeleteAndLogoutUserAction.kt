/*
 * Chains user deletion with logout and turns the deletion outcome into this action's own result
 * type.
 */
package com.dormeria.ui.screens.account.manage.actions

import com.dormeria.lib.user.actions.LogoutUserAction

import io.reactivex.Single

import javax.inject.Inject

class DefaultDeleteAndLogoutUserAction @Inject constructor(
    private val deleteUserAction: DeleteUserAction,
    private val logoutUserAction: LogoutUserAction,
) : DeleteAndLogoutUserAction {
    override fun invoke(): Single<DeleteAndLogoutUserAction.Result> = deleteUserAction()
        .doOnSuccess {
            // Logout is called only after a successful deletion. A failure skips logout and passes
            // its error message through unchanged.
            if (it is DeleteUserAction.Result.Success) {
                logoutUserAction()
            }
        }
        .map {
            when (it) {
                DeleteUserAction.Result.Success -> DeleteAndLogoutUserAction.Result.Success
                is DeleteUserAction.Result.Failure -> DeleteAndLogoutUserAction.Result.Failure(it.errorMessage)
            }
        }
}
