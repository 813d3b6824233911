package com.dormeria.plugins.ride

import com.dormeria.api.models.ApiRideResponse
import io.reactivex.Single
import se.gustavkarlsson.koptional.Optional

interface CurrentRideRepository {
    /** The user's current ride; Absent when there is none, when logged out or on any error. */
    fun getCurrentRide(): Single<Optional<ApiRideResponse>>
}
