/*
 * Loads the fixed stations of the configured product from the bootstrap and converts each one to a
 * Location.Address.
 */
package com.dormeria.feature.ride.creation.search.actions

import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.utils.toLocation
import com.dormeria.lib.logger.logError
import com.dormeria.plugins.bootstrap.BootstrapRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * The fixed stations of the product, offered as places in the search.
 */
internal class DefaultGetStationsAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository,
    private val productId: String,
) {
    /**
     * An unknown product id or a product without stations yields an empty list. A failed bootstrap
     * is logged and also ends in an empty list.
     */
    operator fun invoke(): Single<List<Location.Address>> =
        bootstrapRepository.getBootstrap()
            .map { bootstrap ->
                bootstrap.products.firstOrNull { it.id == productId }?.fixedStations.orEmpty().map { it.toLocation() }
            }
            .doOnError { logError(it) }
            .onErrorReturnItem(emptyList())
}
