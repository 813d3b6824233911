package com.dormeria.domain.user.actions

interface UserActionsComponent {
    fun editUserProfileAction(): EditUserProfileAction
    fun updateUserFlagsAction(): UpdateUserFlagsAction

    companion object {
        /**
         * Set by createAppComponent. Reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: UserActionsComponent
    }
}
