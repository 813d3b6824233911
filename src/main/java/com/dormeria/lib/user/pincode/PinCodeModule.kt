package com.dormeria.lib.user.pincode

import com.dormeria.api.service.IokiService
import com.dormeria.lib.user.pincode.actions.AuthenticateAction
import com.dormeria.lib.user.pincode.actions.DefaultAuthenticateAction
import com.dormeria.lib.user.pincode.actions.DefaultRequestUserAuthenticationAction
import com.dormeria.lib.user.pincode.actions.UpdatePhoneNumberAction
import com.dormeria.lifecycle.LoginNotifier
import com.dormeria.plugins.authorization.UserAuthRepository
import dagger.Module
import dagger.Provides

/**
 * The phone number the code was sent to, and what the code is for: a login, or a new phone number
 * of the logged-in user.
 */
@Module
class PinCodeModule(
    private val phoneNumber: String,
    private val usage: PinCodeFragment.Usage,
) {

    @Provides
    fun providePhoneNumber(): String = phoneNumber

    @Provides
    fun provideAuthenticateAction(
        iokiService: IokiService,
        userAuthRepository: UserAuthRepository,
        requestUserAuthenticationAction: DefaultRequestUserAuthenticationAction,
        loginNotifier: LoginNotifier,
    ): AuthenticateAction = when (usage) {
        PinCodeFragment.Usage.REGISTRATION ->
            DefaultAuthenticateAction(userAuthRepository, requestUserAuthenticationAction, loginNotifier)
        PinCodeFragment.Usage.PHONENUMBER_UPDATE -> UpdatePhoneNumberAction(iokiService)
    }
}
