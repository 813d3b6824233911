/*
 * Maps each outcome of loading the ride, and then its product, to one RatingCriteriaResult, so
 * errors reach the caller as values.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.R
import com.dormeria.domain.ride.actions.GetRideAction
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * Loads the ride; a rated ride needs no rating, otherwise its product's criteria are offered, each
 * starting without stars.
 */
internal class DefaultGetRatingCriteriaAction @Inject constructor(
    private val getRideAction: GetRideAction,
    private val getAllProductsAction: GetAllProductsAction,
) : GetRatingCriteriaAction {

    /**
     * rxSingle runs this block as a coroutine and exposes it as a Single, so the ride call and the
     * awaited product Single run one after the other.
     */
    override fun invoke(args: RatingArgs): Single<RatingCriteriaResult> = rxSingle {
        when (val result = getRideAction(args.rideId)) {
            is GetRideAction.Result.Success -> if (result.ride.rating != null) {
                RatingCriteriaResult.AlreadyGiven
            } else {
                // A failed product load becomes null here and ends in the same generic error as a
                // missing product.
                val products = getAllProductsAction().await() as? GetAllProductsAction.Result.Success
                val product = products?.products?.firstOrNull { it.id == result.ride.productId }
                // Unlike the cancel screen, which then offers no reasons, a ride whose product
                // can't be found gets an error.
                if (product == null) {
                    RatingCriteriaResult.UnhandledError(TextRef.stringRes(R.string.common_error_generic))
                } else {
                    // Criteria for which toRatingCriteria gives null are dropped, so the list may
                    // be shorter than the product's.
                    RatingCriteriaResult.Success(
                        product.rideRatingCriteria.mapNotNull { it.toRatingCriteria() }.map { RatingBarData(it, 0, true) },
                    )
                }
            }
            // NetworkError carries no text of its own, unlike UnhandledError.
            GetRideAction.Result.ConnectivityError -> RatingCriteriaResult.NetworkError
            is GetRideAction.Result.UnknownError ->
                RatingCriteriaResult.UnhandledError(result.message ?: TextRef.stringRes(R.string.common_error_generic))
        }
    }
}
