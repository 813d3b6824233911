/*
 * Contract for deleting the user account, returning Success or a Failure with optional error text.
 * The Dagger module binds it to DefaultDeleteUserAction.
 */
package com.dormeria.ui.screens.account.manage.actions

import com.dormeria.textref.TextRef

import dagger.Binds
import dagger.Module

import io.reactivex.Single

interface DeleteUserAction {

    operator fun invoke(): Single<Result>

    sealed class Result {
        object Success : Result()
        data class Failure(val errorMessage: TextRef?) : Result()
    }

    @Module
    interface Binder {
        @Binds
        fun provideRequestUserDeletionAction(action: DefaultDeleteUserAction): DeleteUserAction
    }
}
