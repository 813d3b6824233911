/*
 * Closed set of three singleton operations: Loading, OfferList, Cancelling.
 */
package com.dormeria.feature.ride.creation.domain

internal sealed interface OffersOperation {
	object Loading : OffersOperation

	object OfferList : OffersOperation

	object Cancelling : OffersOperation
}
