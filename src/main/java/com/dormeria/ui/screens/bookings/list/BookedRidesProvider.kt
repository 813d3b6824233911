package com.dormeria.ui.screens.bookings.list

import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.mapResultOrError
import io.reactivex.Single

/**
 * The user's booked rides, one page (counted from 1) at a time.
 */
interface BookedRidesProvider {
    /** Fails when the page cannot be loaded. */
    fun getRides(page: Int, rideFilterType: ApiRideFilterType): Single<BookedRidesPage>
}

data class BookedRidesPage(
    val page: Int,
    val isLastPage: Boolean,
    val rides: List<ApiRideResponse>,
)

class BookedRidesProviderImpl(
    private val iokiService: IokiService,
) : BookedRidesProvider {

    override fun getRides(page: Int, rideFilterType: ApiRideFilterType): Single<BookedRidesPage> =
        iokiService.getRides(page, rideFilterType).flatMap { result ->
            Single.just(result).mapResultOrError().map { rides ->
                // An answer without paging information holds all rides.
                val meta = (result as Result.Success).meta
                BookedRidesPage(page = meta?.page ?: page, isLastPage = meta?.lastPage ?: true, rides = rides)
            }
        }
}
