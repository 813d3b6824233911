/*
 * Accept state sits in a BehaviorSubject that drives isAcceptEnabled. Done and error signals go
 * through PublishSubjects, which the dialog turns into dismiss and a toast. clientInfo comes from
 * one bootstrap call, cached for later subscribers, and is empty when that call does not succeed.
 */
package com.dormeria.lib.termsofservice

import com.dormeria.R
import com.dormeria.api.models.ApiClientInfo
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.domain.user.actions.UpdateUserFlagsAction
import com.dormeria.domain.user.actions.UserFlags
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Shows where the updated terms can be read and records that the user accepted them.
 */
class NewTermsViewModel(
    iokiService: IokiService,
    private val updateUserFlagsAction: UpdateUserFlagsAction,
) : AutoDisposingViewModel() {

    /**
     * Starts false, so the accept button is enabled before any click.
     */
    private val accepting = BehaviorSubject.createDefault(false)
    private val done = PublishSubject.create<Unit>()
    private val errors = PublishSubject.create<TextRef>()

    /**
     * The operator's legal addresses, from the bootstrap.
     */
    val clientInfo: Observable<ApiClientInfo> = iokiService.getBootstrap()
        .flatMapObservable { result ->
            if (result is Result.Success) Observable.just(result.data.client) else Observable.empty()
        }
        .cache()

    val isAcceptEnabled: Observable<Boolean> = accepting.map { !it }
    val actionDone: Observable<Unit> = done
    val actionError: Observable<TextRef> = errors

    fun onAcceptClicked() {
        accepting.onNext(true)
        // The subscription is added to disposables so it ends with the view model.
        disposables += updateUserFlagsAction(UserFlags(termsAccepted = true))
            .subscribe { result ->
                accepting.onNext(false)
                // Any result other than Success shows the generic error and leaves the dialog open
                // for another try.
                if (result is UpdateUserFlagsAction.Result.Success) {
                    done.onNext(Unit)
                } else {
                    errors.onNext(TextRef.stringRes(R.string.common_error_generic))
                }
            }
    }
}
