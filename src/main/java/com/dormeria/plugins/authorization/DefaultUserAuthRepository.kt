/*
 * Holds the current login in a BehaviorSubject seeded from the persisted value, so readers get the
 * last state at once and watchers see later changes. Writes go to persistence first and then to
 * the subject. Clearing removes the stored keys and then pushes Absent.
 */
package com.dormeria.plugins.authorization

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.subjects.BehaviorSubject
import se.gustavkarlsson.koptional.Absent
import se.gustavkarlsson.koptional.Optional
import se.gustavkarlsson.koptional.Present
import se.gustavkarlsson.koptional.toOptional

/**
 * Keeps the login in memory and in [persistence], so it survives a restart.
 */
class DefaultUserAuthRepository(private val persistence: UserAuthPersistence) : UserAuthRepository {

    private val userAuth = BehaviorSubject.createDefault<Optional<UserAuth>>(persistence.load().toOptional())

    /**
     * Absent values are filtered out here, so subscribers get nothing while logged out rather than
     * a null.
     */
    override fun getUserAuth(): Observable<UserAuth> = userAuth.ofType<Present<UserAuth>>().map { it.value }

    override fun getUserAuthValue(): UserAuth? = userAuth.value?.value

    override fun setUserAuth(userAuth: UserAuth) {
        persistence.save(userAuth)
        this.userAuth.onNext(userAuth.toOptional())
    }

    override fun clearUserAuth() {
        persistence.clear()
        userAuth.onNext(Absent)
    }

    override fun getAccessTokenOrUnauthorized(): String =
        getUserAuthValue()?.accessToken ?: throw UnauthorizedException()
}
