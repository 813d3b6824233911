/*
 * Assembles help and contact data from client info, then lets the selected product override the
 * support fields when the product lookup succeeds.
 */
package com.dormeria.feature.help.base

import com.dormeria.api.models.ApiClientInfo
import com.dormeria.lib.product.picker.action.GetSelectedProductAction
import javax.inject.Inject
import kotlinx.coroutines.rx2.awaitFirst

internal class DefaultBaseHelpAction @Inject constructor(
    private val clientInfo: ApiClientInfo,
    private val getSelectedProductAction: GetSelectedProductAction
) : BaseHelpAction {

    override suspend operator fun invoke(): BaseHelpData {
        // The terms and privacy URLs are made non-null with orEmpty, the contact fields pass
        // through unchanged, and the SMS number never gets a product override.
        val baseHelpData = BaseHelpData(
            clientInfo.termsOfServiceUrl.orEmpty(),
            clientInfo.privacyPolicyUrl.orEmpty(),
            clientInfo.helpUrl,
            clientInfo.supportWebsiteUrl,
            clientInfo.supportEmail,
            clientInfo.supportPhoneNumber,
            clientInfo.smsPhoneNumber
        )

        // Suspends until the selected-product Observable emits its first result; awaitFirst throws
        // if the Observable completes without emitting.
        val selectedProductResult = getSelectedProductAction().awaitFirst()
        return helpDataForSelectedProduct(baseHelpData, selectedProductResult)
    }

    // Product-specific contact data takes precedence over the client defaults when present.
    private fun helpDataForSelectedProduct(
        baseHelpData: BaseHelpData,
        selectedProductResult: GetSelectedProductAction.Result
    ): BaseHelpData = when (selectedProductResult) {
        // A failed product lookup keeps every client default as it is.
        GetSelectedProductAction.Result.Error -> baseHelpData
        is GetSelectedProductAction.Result.Success -> baseHelpData.copy(
            helpUrl = selectedProductResult.product.helpUrl
                .ifNullOrEmptyUse(baseHelpData.helpUrl),
            supportWebsiteUrl = selectedProductResult.product.supportWebsiteUrl
                .ifNullOrEmptyUse(baseHelpData.supportWebsiteUrl),
            supportEmail = selectedProductResult.product.supportEmail
                .ifNullOrEmptyUse(baseHelpData.supportEmail),
            supportPhoneNumber = selectedProductResult.product.supportPhoneNumber
                .ifNullOrEmptyUse(baseHelpData.supportPhoneNumber)
        )
    }
}
