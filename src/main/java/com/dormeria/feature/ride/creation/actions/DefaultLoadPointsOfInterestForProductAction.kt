/*
 * Loads every venue from the API, turns each into a PointOfInterest and keeps only those whose
 * productId matches the requested one. Each kind of failure is logged and becomes an empty list,
 * so callers get a list and never an error.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.api.service.IokiService
import com.dormeria.api.service.logApiError
import com.dormeria.api.service.map
import com.dormeria.feature.ride.creation.domain.PointOfInterest
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class DefaultLoadPointsOfInterestForProductAction @Inject constructor(
    private val iokiService: IokiService
) : LoadPointsOfInterestForProductAction {
    override suspend fun invoke(productId: String): List<PointOfInterest> {
        // The full venue list is fetched on every call and filtered afterwards, so a failed call
        // yields an empty list for any product.
        return iokiService.getVenues()
            .await()
            .map(
                onSuccess = { venues -> venues.map { it.toPointOfInterest() } },
                onApiError = { apiError ->
                    if (!apiError.intercepted) {
                        // Errors marked intercepted are not logged here but still produce an empty
                        // list.
                        logApiError(apiError) {
                            "Error on loading PointOfInterests"
                        }
                    }
                    emptyList()
                },
                onConnectivityError = { error ->
                    logWarn(error.error)
                    emptyList()
                },
                onGeneralError = { error ->
                    logError(error.error)
                    emptyList()
                }
            )
            .filter { it.productId == productId }
    }
}
