/*
 * Builds the account screen's user data by combining the profile stream with the
 * personal-discounts request. Each combined emission decides the concessionary fare state from the
 * formatted discounts, the provider feature flags and the client support email. It then packs that
 * state, the profile and the permission-center flag into UserData. Errors from the discounts
 * request are logged and replaced by an empty list, so the fare logic never sees an error.
 */
package com.dormeria.ui.screens.account.manage.actions

import com.dormeria.api.models.ApiClientInfo
import com.dormeria.api.models.ApiPersonalDiscount
import com.dormeria.api.models.ApiProvider
import com.dormeria.api.models.getPermissionCenterEnabled
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.map
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.userprofile.UserProfileRepository
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.payment.PersonalDiscountsFormatter
import com.dormeria.utils.extensions.mapPresent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow

class DefaultGetUserDataAction @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    private val provider: ApiProvider,
    private val client: ApiClientInfo,
    private val iokiService: IokiService,
    private val personalDiscountsFormatter: PersonalDiscountsFormatter,
) : GetUserDataAction {

    /**
     * combine waits until both sources have emitted once. After that it re-runs the block with the
     * latest values whenever either source emits, so a new profile reuses the last discounts
     * result.
     */
    override fun invoke(): Flow<UserData> = combine(
        userProfileRepository.getUserProfile().mapPresent().asFlow(),
        iokiService.getMyPersonalDiscounts().toObservable().asFlow(),
    ) { profile, myPersonalDiscounts ->

        val concessionaryFaresEnabled = provider.features.concessionaryFaresEnabled
        val supportsApplyForConcessionaryFare = provider.features.supportsApplyForConcessionaryFare
        // A null or blank email, such as "  ", becomes null, which rules out the NotApplied case.
        val supportEmail = client.supportEmail.takeUnless { it.isNullOrBlank() }
        val discountsText = getDiscountsText(myPersonalDiscounts)

        // Any formatted discount text wins, whatever the feature flags, and a missing title
        // becomes TextRef.EMPTY. Otherwise NotApplied needs both flags and an email, and in any
        // other case there is no fare (null). Example: no discount text, fares enabled, applying
        // supported and an email set gives NotApplied with that email.
        val concessionaryFare = when {
            discountsText != null ->
                ConcessionaryFare.Applied(discountsText.first ?: TextRef.EMPTY, discountsText.second)
            concessionaryFaresEnabled && supportsApplyForConcessionaryFare && supportEmail != null -> {
                ConcessionaryFare.NotApplied(
                    supportEmail = supportEmail,
                )
            }
            else -> null
        }

        UserData(
            userProfile = profile,
            concessionaryFare = concessionaryFare,
            permissionCenterEnabled = provider.features.getPermissionCenterEnabled(),
        )
    }

    /**
     * Turns the discounts Result into a list, swapping in an empty list for each error kind, then
     * returns the formatter's value, which the caller reads as nullable, with first and second
     * parts.
     */
    private fun getDiscountsText(myPersonalDiscounts: com.dormeria.api.service.Result<List<ApiPersonalDiscount>>) =
        myPersonalDiscounts
            .map(
                onSuccess = { it },
                onApiError = {
                    logApiError(this, it) { "Can't get personal discounts" }
                    emptyList<ApiPersonalDiscount>()
                },
                onConnectivityError = {
                    logWarn(this, it.error)
                    emptyList<ApiPersonalDiscount>()
                },
                onGeneralError = {
                    logWarn(this, it.error)
                    emptyList<ApiPersonalDiscount>()
                },
            )
            .run { personalDiscountsFormatter.formatForPromotionOrOperatorAssigned(this).value }
}
