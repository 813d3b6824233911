package com.dormeria.ui.screens.main

import com.dormeria.lifecycle.LogoutListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Every logout, also one forced by an unauthorized answer, asks for the login screen.
 */
class LoginRequiringLogoutListener : LogoutListener, LoginScreenTrigger {

    private val subject = PublishSubject.create<Unit>()

    override val loginRequired: Observable<Unit> = subject

    override fun onLogout() {
        subject.onNext(Unit)
    }
}
