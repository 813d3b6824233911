package com.dormeria.plugins.userprofile

import io.reactivex.Observable
import se.gustavkarlsson.koptional.Optional

/**
 * The profile of the logged-in user, Absent while logged out or not loaded yet. It follows every
 * backend answer that carries the user.
 */
interface UserProfileRepository {
    /** Emits the current profile and every change; subscribing loads it when it is missing. */
    fun getUserProfile(): Observable<Optional<UserProfile>>

    /** The current profile, loaded first when it is missing; a failed load throws. */
    suspend fun lookup(): Optional<UserProfile>
}
