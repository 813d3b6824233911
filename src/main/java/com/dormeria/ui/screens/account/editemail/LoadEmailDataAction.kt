/*
 * Loads the user profile and whether email is required, and reports any problem as the single
 * Failure value.
 */
package com.dormeria.ui.screens.account.editemail

import com.dormeria.plugins.userprofile.UserProfile
import io.reactivex.Single

interface LoadEmailDataAction {

    sealed class Result {
        data class Success(val userProfile: UserProfile, val isEmailRequired: Boolean) : Result()
        object Failure : Result()
    }

    operator fun invoke(): Single<Result>
}
