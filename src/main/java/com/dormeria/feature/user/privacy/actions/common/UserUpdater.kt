package com.dormeria.feature.user.privacy.actions.common

import com.dormeria.api.models.ApiUserFlagsRequest
import io.reactivex.Completable

/**
 * Sends the flags that are set to the backend; fails with the backend's error.
 */
fun interface UserUpdater {
    operator fun invoke(request: ApiUserFlagsRequest): Completable
}
