/*
 * Contract for deleting the account and then logging out, whose result carries optional error
 * text, plus a Dagger binding to the default implementation.
 */
package com.dormeria.ui.screens.account.manage.actions

import com.dormeria.textref.TextRef

import dagger.Binds
import dagger.Module

import io.reactivex.Single

interface DeleteAndLogoutUserAction {

    operator fun invoke(): Single<Result>

    sealed class Result {
        object Success : Result()
        data class Failure(val errorMessage: TextRef?) : Result()
    }

    @Module
    interface Binder {
        @Binds
        fun provideDeleteAndLogoutUserAction(action: DefaultDeleteAndLogoutUserAction): DeleteAndLogoutUserAction
    }
}
