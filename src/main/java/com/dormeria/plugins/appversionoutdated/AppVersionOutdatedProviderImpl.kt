/*
 * Relays each error passed to onAppVersionOutdated to the subscribers of appVersionOutdated.
 */
package com.dormeria.plugins.appversionoutdated

import com.dormeria.api.models.ApiErrorBody
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AppVersionOutdatedProviderImpl @Inject constructor() : AppVersionOutdatedProvider {

    /**
     * A PublishSubject keeps nothing, so an error reported before anyone subscribes is lost.
     */
    private val subject = PublishSubject.create<ApiErrorBody.ApiError>()

    /**
     * hide() keeps subscribers from casting back to the subject and emitting into it.
     */
    override val appVersionOutdated: Observable<ApiErrorBody.ApiError> = subject.hide()

    override fun onAppVersionOutdated(error: ApiErrorBody.ApiError) {
        subject.onNext(error)
    }
}
