/*
 * Caches the logged-in user's profile in a BehaviorSubject that starts Absent. It fetches the
 * profile from the backend on demand and resets it on logout. getUserProfile and lookup both load
 * only while the cache is Absent and auth holds a userId. A load feeds its result into update, the
 * same entry point that UserProfileUpdater uses for users returned by other backend calls.
 */
package com.dormeria.plugins.userprofile

import com.dormeria.api.models.ApiAuthenticatedUser
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.authorization.UserAuthRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.await
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.toOptional

/**
 * Loads the profile with the undecorated service: the decorated one updates this repository
 * itself.
 */
class DefaultUserProfileRepository(
    private val iokiService: IokiService,
    private val userAuthRepository: UserAuthRepository,
    logoutListener: UserProfileRepositoryLogoutListener,
) : UserProfileRepository {

    private val profile = BehaviorSubject.createDefault<Optional<UserProfile>>(Absent)

    init {
        // Set at construction, so a logout empties the cache to Absent for every current
        // subscriber.
        logoutListener.action = { profile.onNext(Absent) }
    }

    override fun getUserProfile(): Observable<Optional<UserProfile>> =
        profile.doOnSubscribe {
            // Load errors are only logged here, so subscribers keep seeing Absent after a failed
            // load.
            if (profile.value is Absent && isUserLoggedIn()) {
                load().subscribe({}, { logWarn(it) })
            }
        }

    override suspend fun lookup(): Optional<UserProfile> {
        // Here a failed load is thrown to the caller through await.
        if (profile.value is Absent && isUserLoggedIn()) load().await()
        return profile.value ?: Absent
    }

    internal fun update(user: ApiAuthenticatedUser) {
        // A login made before the account existed (sign-up) belongs to this user from now on.
        userAuthRepository.getUserAuthValue()?.takeIf { it.userId == null }?.let { userAuthRepository.setUserAuth(it.copy(userId = user.id)) }
        profile.onNext(user.toUserProfile().toOptional())
    }

    private fun load(): Single<ApiAuthenticatedUser> =
        iokiService.getUser().mapResultOrError().doOnSuccess(::update)

    private fun isUserLoggedIn() = userAuthRepository.getUserAuthValue()?.userId != null
}
