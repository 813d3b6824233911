/*
 * Dagger module that bundles three other modules, so any component including it gets all their
 * bindings.
 */
package com.dormeria.domain.user.actions

import com.dormeria.lib.user.actions.GetUserProfileActionBinder
import dagger.Module

@Module(
    includes = [
        GetUserProfileActionBinder::class,
        EditUserProfileActionModule::class,
        UpdateUserFlagsActionModule::class
    ]
)
abstract class UserActionsModule
