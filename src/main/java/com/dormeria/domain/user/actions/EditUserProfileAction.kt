package com.dormeria.domain.user.actions

import com.dormeria.textref.TextRef
import dagger.Binds
import dagger.Module
import io.reactivex.Single

/**
 * Changes the name and/or e-mail address of the user; null leaves a field as it is. The Single
 * does not fail.
 */
interface EditUserProfileAction {
    operator fun invoke(firstName: String? = null, lastName: String? = null, email: String? = null): Single<Result>

    sealed class Result {
        object Success : Result()

        /** The user must accept the current terms of service first. */
        object TosNotAccepted : Result()

        data class Error(val message: TextRef) : Result()
    }
}

@Module
abstract class EditUserProfileActionModule {
    @Binds
    internal abstract fun bind(impl: DefaultEditUserProfileAction): EditUserProfileAction
}
