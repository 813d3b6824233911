/*
 * Provides what the privacy delegates share within one component: a single PublishSubject of
 * signals and a UserUpdater that sends a flags request through the service.
 */
package com.dormeria.feature.user.privacy.dagger

import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import com.dormeria.feature.user.privacy.actions.common.UserUpdater
import com.dormeria.feature.user.privacy.model.Signal
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

/**
 * One signaler per component, so the view model receives what the delegates send.
 */
@Module
class CommonsModule {

    /**
     * The subject is held by the module instance, so every call of signaler returns this same
     * subject.
     */
    private val signaler = PublishSubject.create<Signal>()

    @Provides
    fun signaler(): PublishSubject<Signal> = signaler

    @Provides
    fun userUpdater(iokiService: IokiService): UserUpdater = UserUpdater { request ->
        iokiService.updateUserFlags(request).mapResultOrError().ignoreElement()
    }
}
