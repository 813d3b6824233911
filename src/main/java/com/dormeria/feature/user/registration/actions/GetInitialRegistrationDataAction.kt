/*
 * Builds the starting form from the session's provider and client info: whether e-mail is
 * required, the minimum age, which offers to show, and the legal links. Missing links become empty
 * strings, which the view model drops before opening anything. An offered receipt or newsletter
 * starts with requested set to false.
 */
package com.dormeria.feature.user.registration.actions

import com.dormeria.api.models.ApiClientInfo
import com.dormeria.api.models.ApiProvider
import com.dormeria.feature.user.registration.Newsletter
import com.dormeria.feature.user.registration.Receipts
import com.dormeria.feature.user.registration.State
import javax.inject.Inject

/**
 * The empty form as the provider of the session shapes it.
 */
internal interface GetInitialRegistrationDataAction {
    operator fun invoke(): State
}

internal class DefaultGetInitialRegistrationDataAction @Inject constructor(
    private val clientInfo: ApiClientInfo,
    private val provider: ApiProvider,
) : GetInitialRegistrationDataAction {

    override fun invoke() = State(
        emailRequired = provider.features.userEmailRequired,
        termsOfServiceUrl = clientInfo.termsOfServiceUrl.orEmpty(),
        privacyPolicyUrl = clientInfo.privacyPolicyUrl.orEmpty(),
        imprintUrl = clientInfo.imprintUrl.orEmpty(),
        minimumAge = provider.minimumAge,
        receipts = if (provider.features.receipts) Receipts.Offered() else Receipts.NotOffered,
        newsletters = if (provider.features.newsletter) Newsletter.Offered() else Newsletter.NotOffered,
    )
}
