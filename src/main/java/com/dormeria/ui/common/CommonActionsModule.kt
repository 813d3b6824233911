package com.dormeria.ui.common

import com.dormeria.ui.common.actions.DefaultRequestPhoneVerificationCodeAction
import com.dormeria.ui.common.actions.RequestPhoneVerificationCodeAction
import dagger.Module
import dagger.Provides

/**
 * The actions shared by the login and the edit-phone-number screens.
 */
@Module
class CommonActionsModule {

    @Provides
    fun provideRequestPhoneVerificationCodeAction(
        action: DefaultRequestPhoneVerificationCodeAction
    ): RequestPhoneVerificationCodeAction = action
}
