/*
 * Decorates an IokiService so that profile data stays current. Calls not overridden here are
 * delegated unchanged through Kotlin's by service. The overridden calls that return a user add a
 * doOnSuccess step that pushes that user to the updater. Only Result.Success values update the
 * profile; error results and stream errors pass through untouched.
 */
package com.dormeria.plugins.userprofile

import com.dormeria.api.models.ApiAuthenticatedUser
import com.dormeria.api.models.ApiLogPayAccountRequest
import com.dormeria.api.models.ApiMarketingRequest
import com.dormeria.api.models.ApiMarketingResponse
import com.dormeria.api.models.ApiReferralCodeRequest
import com.dormeria.api.models.ApiSignUpRequest
import com.dormeria.api.models.ApiUserFlagsRequest
import com.dormeria.api.models.ApiUserUpdateRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import io.reactivex.Single

/** Passes every call on to [service]; each user a call answers with updates the profile. */
internal class UserProfileUpdatingIokiService(
    private val service: IokiService,
    private val updater: UserProfileUpdater,
) : IokiService by service {

    override fun signUp(request: ApiSignUpRequest) = service.signUp(request).updatingProfile()

    override fun getUser() = service.getUser().updatingProfile()

    override fun updateUser(request: ApiUserUpdateRequest) = service.updateUser(request).updatingProfile()

    override fun updateUserFlags(request: ApiUserFlagsRequest) = service.updateUserFlags(request).updatingProfile()

    override fun acceptTermsOfService() = service.acceptTermsOfService().updatingProfile()

    override fun createLogPayAccount(request: ApiLogPayAccountRequest) =
        service.createLogPayAccount(request).updatingProfile()

    override fun redeemReferralCode(request: ApiReferralCodeRequest) =
        service.redeemReferralCode(request).updatingProfile()

    /**
     * setMarketing answers with an ApiMarketingResponse rather than a user, so it cannot use
     * updatingProfile and takes the user from data.user instead.
     */
    override fun setMarketing(request: ApiMarketingRequest): Single<Result<ApiMarketingResponse>> =
        service.setMarketing(request).doOnSuccess { if (it is Result.Success) updater.update(it.data.user) }

    /**
     * Runs when the Single succeeds, before downstream subscribers receive the result; errors
     * raised by the Single skip it.
     */
    private fun Single<Result<ApiAuthenticatedUser>>.updatingProfile() =
        doOnSuccess { if (it is Result.Success) updater.update(it.data) }
}
