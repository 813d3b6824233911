package com.dormeria.dagger.module

import com.dormeria.lifecycle.LogoutListener
import com.dormeria.ui.screens.main.LoginRequiringLogoutListener
import com.dormeria.ui.screens.main.LoginScreenTrigger
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

/**
 * A logout (also one forced by an unauthorized answer) asks for the login screen: the one
 * listener is both a logout listener and the trigger the main screen watches.
 */
@Module
class RequireLoginModule {

    @Provides
    @Singleton
    fun provideLogoutListenerImplementation(): LoginRequiringLogoutListener = LoginRequiringLogoutListener()

    @Provides
    @IntoSet
    fun logoutListener(listener: LoginRequiringLogoutListener): LogoutListener = listener

    @Provides
    fun loginScreenTrigger(listener: LoginRequiringLogoutListener): LoginScreenTrigger = listener
}
