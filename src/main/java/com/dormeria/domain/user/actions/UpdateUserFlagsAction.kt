package com.dormeria.domain.user.actions

import com.dormeria.textref.TextRef
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Records the flags that are set (not null) for the user. The Single does not fail.
 */
interface UpdateUserFlagsAction {
    operator fun invoke(flags: UserFlags): Single<Result>

    sealed class Result {
        object Success : Result()
        data class Error(val message: TextRef) : Result()
    }
}

@Module
abstract class UpdateUserFlagsActionModule {
    @Binds
    internal abstract fun bind(impl: DefaultUpdateUserFlagsAction): UpdateUserFlagsAction
}
