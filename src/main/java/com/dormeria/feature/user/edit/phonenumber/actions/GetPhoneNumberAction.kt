/*
 * Streams the logged-in user's phone number from the user profile repository.
 */
package com.dormeria.feature.user.edit.phonenumber.actions

import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.utils.extensions.mapPresent
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The phone number of the logged-in user, again after every change.
 */
interface GetPhoneNumberAction {
    operator fun invoke(): Observable<String>
}

class DefaultGetPhoneNumberAction @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
) : GetPhoneNumberAction {
    /**
     * distinctUntilChanged stops profile updates that leave the number as it was from emitting it
     * again.
     */
    override fun invoke(): Observable<String> =
        userProfileRepository.getUserProfile().mapPresent().map { it.phoneNumber }.distinctUntilChanged()
}
