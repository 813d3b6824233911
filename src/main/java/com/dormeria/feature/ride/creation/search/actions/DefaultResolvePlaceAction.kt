/*
 * Resolves a place id into a Location through Places and wraps it in a Result, logging any lookup
 * error and turning it into Failure, so the returned Single never emits an error.
 */
package com.dormeria.feature.ride.creation.search.actions

import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.places.Places
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject

@Reusable
internal class DefaultResolvePlaceAction @Inject constructor(private val places: Places) : ResolvePlaceAction {

    override fun invoke(placeId: String): Single<ResolvePlaceAction.Result> {
        // The explicit Result type argument widens Success to Result, which lets onErrorReturnItem
        // supply Failure as a value of the same type.
        return places.getPlace(placeId).map<ResolvePlaceAction.Result> { place ->
            ResolvePlaceAction.Result.Success(place.toLocation())
        }.doOnError { e ->
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(this, "Failed to resolve place: $placeId", e)
            }
        }.onErrorReturnItem(ResolvePlaceAction.Result.Failure)
    }
}
