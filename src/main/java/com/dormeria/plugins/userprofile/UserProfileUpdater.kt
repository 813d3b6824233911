package com.dormeria.plugins.userprofile

import com.dormeria.api.models.ApiAuthenticatedUser

/** Hands every user the backend answers with on to the profile repository. */
class UserProfileUpdater(private val repository: DefaultUserProfileRepository) {
    fun update(user: ApiAuthenticatedUser) {
        repository.update(user)
    }
}
