/*
 * Caches the bootstrap together with the login it was loaded for, and reuses it only while the
 * current login equals that one. A logout clears the cache through the listener action set in
 * init. A changed login misses by comparison and triggers a fresh backend call, whose result
 * replaces the cache.
 */
package com.dormeria.plugins.bootstrap

import com.dormeria.api.models.ApiBootstrap
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import com.dormeria.plugins.authorization.UserAuth
import com.dormeria.plugins.authorization.UserAuthRepository
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

internal class DefaultBootstrapRepository(
    private val iokiService: IokiService,
    logoutListener: BootstrapRepositoryLogoutListener,
    private val userAuthRepository: UserAuthRepository,
) : BootstrapRepository {

    /** The bootstrap and the login it was loaded for. */
    @Volatile
    private var cached: Pair<UserAuth?, ApiBootstrap>? = null

    init {
        logoutListener.action = { cached = null }
    }

    override fun getBootstrap(): Single<ApiBootstrap> = Single.defer {
        val userAuth = userAuthRepository.getUserAuthValue()
        val cached = cached
        // UserAuth is a data class, so this compares both token and user id. A new token with the
        // same user id still reloads, and a null login matches a cache entry stored for null.
        if (cached != null && cached.first == userAuth) {
            Single.just(cached.second)
        } else {
            iokiService.getBootstrap()
                .mapResultOrError()
                .doOnSuccess { this.cached = userAuth to it }
        }
    }

    override suspend fun lookup(): ApiBootstrap = getBootstrap().await()
}
