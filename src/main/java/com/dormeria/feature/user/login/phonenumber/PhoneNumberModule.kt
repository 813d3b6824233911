/*
 * Supplies the login screen's actions and view model through provider methods instead of
 * constructor injection.
 */
package com.dormeria.feature.user.login.phonenumber

import com.dormeria.api.service.IokiService
import com.dormeria.dagger.IokiEnvironment
import com.dormeria.ui.common.actions.DefaultRequestPhoneVerificationCodeAction
import dagger.Module
import dagger.Provides
import se.gustavkarlsson.koptional.Optional

@Module
internal class PhoneNumberModule {

    /**
     * Pairs the API service with the default code-request action.
     */
    @Provides
    fun providePhoneNumberActions(
        iokiService: IokiService,
        requestPhoneVerificationCodeAction: DefaultRequestPhoneVerificationCodeAction,
    ): PhoneNumberActions = DefaultPhoneNumberActions(iokiService, requestPhoneVerificationCodeAction)

    /**
     * Unscoped: each request builds a new view model around the actions the method above provides.
     */
    @Provides
    fun providePhoneNumberViewModel(
        @IokiEnvironment environmentText: Optional<String>,
        phoneNumberActions: PhoneNumberActions,
    ): PhoneNumberViewModel = PhoneNumberViewModel(environmentText, phoneNumberActions)
}
