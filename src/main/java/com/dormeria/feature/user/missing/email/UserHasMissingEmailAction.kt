package com.dormeria.feature.user.missing.email

import dagger.Binds
import dagger.Module

/**
 * Tells whether the provider requires an e-mail address that the logged-in user has not given.
 */
interface UserHasMissingEmailAction {
    suspend operator fun invoke(): Result

    sealed class Result {
        data class Success(val userHasMissingEmail: Boolean) : Result()
        object Error : Result()
    }
}

@Module
abstract class UserHasMissingEmailActionModule {
    @Binds
    internal abstract fun bind(action: DefaultUserHasMissingEmailAction): UserHasMissingEmailAction
}
