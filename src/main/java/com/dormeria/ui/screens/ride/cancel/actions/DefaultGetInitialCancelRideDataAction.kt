/*
 * Builds the cancel screen's starting data in two steps. The ride is loaded first, then the
 * voucher and the product list are fetched together with zip, and the results are merged into one
 * token and a list of reasons.
 */
package com.dormeria.ui.screens.ride.cancel.actions

import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import com.dormeria.domain.payment.models.Money
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.ui.screens.ride.cancel.model.CancellationReason
import com.dormeria.ui.screens.ride.cancel.model.CancellationToken
import io.reactivex.Single
import javax.inject.Inject

/**
 * The ride as it is now, a cancellation voucher for it, and the reasons its product lets the
 * passenger give (none when the product takes no reason).
 */
internal class DefaultGetInitialCancelRideDataAction @Inject constructor(
    private val iokiService: IokiService,
    private val getAllProductsAction: GetAllProductsAction,
) : GetInitialCancelRideDataAction {

    /**
     * The ride comes first because its product id picks the reasons and its version goes into the
     * token, next to the voucher's code and fee.
     */
    override fun invoke(rideId: String): Single<GetInitialCancelRideDataAction.CancelRideData> =
        iokiService.getRide(rideId).mapResultOrError().flatMap { ride ->
            Single.zip(
                iokiService.createCancellationVoucher(rideId).mapResultOrError(),
                getAllProductsAction(),
            ) { voucher, products ->
                val product = (products as? GetAllProductsAction.Result.Success)?.products?.firstOrNull { it.id == ride.productId }
                // The list is empty when the product list failed, when the ride's product is not
                // in it, or when the product does not support reasons.
                val reasons = product?.takeIf { it.supportsPassengerCancellationReason }?.cancellationStatements.orEmpty()
                GetInitialCancelRideDataAction.CancelRideData(
                    CancellationToken(voucher.code, Money(voucher.feeObject.amount, voucher.feeObject.currency), ride.version),
                    reasons.map { CancellationReason(it.id, it.text) },
                )
            }
        }
}
