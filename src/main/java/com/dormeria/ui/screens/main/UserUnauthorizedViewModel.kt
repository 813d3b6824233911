package com.dormeria.ui.screens.main

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import javax.inject.Inject

class UserUnauthorizedViewModel @Inject constructor(loginScreenTrigger: LoginScreenTrigger) : ViewModel() {

    val actionShowLoginScreen: Observable<Unit> = loginScreenTrigger.loginRequired

    val actionShowErrorMessage: Observable<Unit> = loginScreenTrigger.loginRequired
}
