/*
 * Converts API rating criteria into UI criteria and declares the action that loads the criteria a
 * ride asks the passenger to rate.
 */
package com.dormeria.ui.screens.ride.rating

import com.dormeria.api.models.ApiRideRatingCriteria
import io.reactivex.Single

/**
 * Maps each API criterion onto the matching UI criterion one-to-one; UNSUPPORTED yields null, so
 * callers can drop it.
 */
fun ApiRideRatingCriteria.toRatingCriteria(): RatingCriteria? = when (this) {
    ApiRideRatingCriteria.DRIVER_RATING -> RatingCriteria.DRIVER_RATING
    ApiRideRatingCriteria.VEHICLE_RATING -> RatingCriteria.VEHICLE_RATING
    ApiRideRatingCriteria.SERVICE_RATING -> RatingCriteria.SERVICE_RATING
    ApiRideRatingCriteria.RIDE_RATING -> RatingCriteria.RIDE_RATING
    ApiRideRatingCriteria.WAITING_TIME_RATING -> RatingCriteria.WAITING_TIME_RATING
    ApiRideRatingCriteria.PUNCTUALITY_RATING -> RatingCriteria.PUNCTUALITY_RATING
    ApiRideRatingCriteria.VEHICLE_CLEANLINESS_RATING -> RatingCriteria.VEHICLE_CLEANLINESS_RATING
    ApiRideRatingCriteria.UNSUPPORTED -> null
}

/**
 * The criteria the ride's product asks the passenger to rate.
 */
internal interface GetRatingCriteriaAction {
    operator fun invoke(args: RatingArgs): Single<RatingCriteriaResult>
}
