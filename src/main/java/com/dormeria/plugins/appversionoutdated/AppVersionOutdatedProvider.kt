package com.dormeria.plugins.appversionoutdated

import com.dormeria.api.models.ApiErrorBody
import io.reactivex.Observable

interface AppVersionOutdatedProvider {
    /** Emits the backend's error each time it refused this app version. */
    val appVersionOutdated: Observable<ApiErrorBody.ApiError>

    fun onAppVersionOutdated(error: ApiErrorBody.ApiError)
}
