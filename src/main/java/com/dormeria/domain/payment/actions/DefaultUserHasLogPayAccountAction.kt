/*
 * Reports whether the current user has a LogPay account by loading the user profile and reading
 * its flag. Profile Error or Interrupted results and any stream error all become Failure.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.lib.user.actions.GetUserProfileAction
import io.reactivex.Single
import javax.inject.Inject

internal class DefaultUserHasLogPayAccountAction @Inject constructor(
  private val getUserProfileAction: GetUserProfileAction
) : UserHasLogPayAccountAction {

  override fun invoke(): Single<UserHasLogPayAccountAction.Result> {
    // Anything thrown upstream is caught by onErrorReturn below, so this Single never ends in an
    // error.
    return getUserProfileAction()
      .map {
        when (it) {
          GetUserProfileAction.Result.Error,
          GetUserProfileAction.Result.Interrupted -> UserHasLogPayAccountAction.Result.Failure
          is GetUserProfileAction.Result.Success -> UserHasLogPayAccountAction.Result.Success(it.userProfile.hasLogPayAccount)
        }
      }
      .onErrorReturn { UserHasLogPayAccountAction.Result.Failure }
  }
}
