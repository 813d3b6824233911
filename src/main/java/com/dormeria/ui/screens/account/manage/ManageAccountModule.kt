/*
 * Dagger wiring for the account-management screen. It includes the binder modules for the delete,
 * delete-and-logout, preference-deletion and user-profile actions, and binds GetUserDataAction to
 * DefaultGetUserDataAction so injected code can ask for the interface.
 */
package com.dormeria.ui.screens.account.manage

import com.dormeria.lib.user.actions.DeletePreferencesAction
import com.dormeria.lib.user.actions.GetUserProfileActionBinder
import com.dormeria.ui.screens.account.manage.actions.DefaultGetUserDataAction
import com.dormeria.ui.screens.account.manage.actions.DeleteAndLogoutUserAction
import com.dormeria.ui.screens.account.manage.actions.DeleteUserAction
import com.dormeria.ui.screens.account.manage.actions.GetUserDataAction
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        DeleteAndLogoutUserAction.Binder::class,
        DeleteUserAction.Binder::class,
        DeletePreferencesAction.Binder::class,
        GetUserProfileActionBinder::class,
    ],
)
internal abstract class ManageAccountModule {
    @Binds
    abstract fun providesGetUserDataAction(impl: DefaultGetUserDataAction): GetUserDataAction
}
