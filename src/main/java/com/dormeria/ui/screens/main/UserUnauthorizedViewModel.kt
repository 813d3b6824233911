package com.dormeria.ui.screens.main

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class UserUnauthorizedViewModel @Inject constructor(loginScreenTrigger: LoginScreenTrigger) : ViewModel() {

    /**
     * Handed on one main-thread turn after [actionShowErrorMessage], so whether the message shows is
     * decided by the screen the user was on, not by the login screen that this brings up.
     */
    val actionShowLoginScreen: Observable<Unit> = loginScreenTrigger.loginRequired.observeOn(AndroidSchedulers.mainThread())

    val actionShowErrorMessage: Observable<Unit> = loginScreenTrigger.loginRequired
}
