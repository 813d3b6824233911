/*
 * Loads the tipping setup as one Single from two sources: the first value of the selected product,
 * reduced to its four tip amounts, and the payment setup for tips. Single.zip waits for both and
 * TippingDataZipper merges them. If either source fails, the zip fails.
 */
package com.dormeria.ui.screens.ride.status.tipping.actions

import com.dormeria.api.models.ApiMoney
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import com.dormeria.lib.product.picker.action.GetSelectedProductAction
import com.dormeria.ui.screens.ride.status.tipping.models.Tipping
import io.reactivex.Single
import javax.inject.Inject

/**
 * The tip amounts of the selected product together with the payment methods that can pay a tip.
 */
class DefaultLoadInitialTippingDataAction @Inject constructor(
    private val getSelectedProductAction: GetSelectedProductAction,
    private val loadPaymentSetupAction: LoadPaymentSetupAction,
) : LoadInitialTippingDataAction {

    override fun invoke(): Single<LoadInitialTippingDataAction.Result> = Single.zip(
        getSelectedProductAction().firstOrError().map { result ->
            (result as? GetSelectedProductAction.Result.Success)?.product?.tipping?.let {
                // A non-success product result, or a product without tipping, becomes
                // LoadTippingResult.Error instead of a failure.
                LoadTippingResult.Success(
                    Tipping(it.customMinimumAmount.toMoney(), it.firstFixedAmount.toMoney(), it.secondFixedAmount.toMoney(), it.thirdFixedAmount.toMoney()),
                )
            } ?: LoadTippingResult.Error
        },
        loadPaymentSetupAction.perform(PurchaseType.TIP),
        TippingDataZipper(),
    )

    /**
     * Amount and currency pass unchanged into the domain Money.
     */
    private fun ApiMoney.toMoney() = Money(amount, currency)
}
