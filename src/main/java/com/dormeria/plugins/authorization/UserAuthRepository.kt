package com.dormeria.plugins.authorization

import com.dormeria.utils.extensions.mapNotNull
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable

interface UserAuthRepository {
    /** Emits the current login, if any, and every later one; nothing while logged out. */
    fun getUserAuth(): Observable<UserAuth>

    fun getUserAuthValue(): UserAuth?

    fun setUserAuth(userAuth: UserAuth)

    fun clearUserAuth()

    /** Throws [UnauthorizedException] while nobody is logged in. */
    fun getAccessTokenOrUnauthorized(): String
}

/** The id of every login that belongs to a user. */
fun UserAuthRepository.getUserId(): Flowable<String> =
    getUserAuth().mapNotNull { it.userId }.toFlowable(BackpressureStrategy.LATEST)

class UnauthorizedException : IllegalStateException("No user is logged in")
