package com.dormeria.lib.session

import com.dormeria.plugins.authorization.UserAuth

/**
 * Loads what a logged-in session needs and publishes its session component.
 */
interface StartSessionAction {
    suspend operator fun invoke(userAuth: UserAuth): Result

    sealed class Result {
        object Success : Result()
        object Failure : Result()
    }
}
