/*
 * Lists the aspects of a ride a rider can rate, each tied to a string resource for its question.
 */
package com.dormeria.ui.screens.ride.rating

import androidx.annotation.StringRes
import com.dormeria.R
import com.dormeria.textref.TextRef

enum class RatingCriteria(
    @StringRes
    displayTextId: Int,
) {
    DRIVER_RATING(R.string.rating_driver_question),
    VEHICLE_RATING(R.string.rating_vehicle_question),
    SERVICE_RATING(R.string.rating_service_question),
    RIDE_RATING(R.string.rating_ride_question),
    WAITING_TIME_RATING(R.string.rating_waiting_time_question),
    PUNCTUALITY_RATING(R.string.rating_punctuality_question),
    VEHICLE_CLEANLINESS_RATING(R.string.rating_vehicle_cleanliness_question),
    ;

    /**
     * Built once per constant from the constructor's resource id, which is not kept as a property
     * itself.
     */
    val displayText = TextRef.stringRes(displayTextId)
}
