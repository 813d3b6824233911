package com.dormeria.plugins.bootstrap

import com.dormeria.api.models.ApiBootstrap
import io.reactivex.Single

/**
 * The bootstrap of the current login: loaded once, kept until the login changes or the user logs
 * out.
 */
interface BootstrapRepository {
    /** Fails with the error of the backend call when it cannot be loaded. */
    fun getBootstrap(): Single<ApiBootstrap>

    suspend fun lookup(): ApiBootstrap
}
