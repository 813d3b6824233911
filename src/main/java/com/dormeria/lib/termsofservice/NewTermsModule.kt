/*
 * Provides NewTermsViewModel by calling its constructor. It is unscoped, so each component request
 * builds a new one.
 */
package com.dormeria.lib.termsofservice

import com.dormeria.api.service.IokiService
import com.dormeria.domain.user.actions.UpdateUserFlagsAction
import dagger.Module
import dagger.Provides

@Module
class NewTermsModule {

    @Provides
    fun providesNewTermsViewModel(
        iokiService: IokiService,
        updateUserFlagsAction: UpdateUserFlagsAction,
    ): NewTermsViewModel = NewTermsViewModel(iokiService, updateUserFlagsAction)
}
