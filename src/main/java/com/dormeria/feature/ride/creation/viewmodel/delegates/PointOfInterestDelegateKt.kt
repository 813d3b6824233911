/*
 * Maps ride-creation domain values onto what the point-of-interest layer needs: the lounge for the
 * current step, the selected point, a map cluster item and the analytics event for a tap. Each is
 * a pure extension function with no shared state.
 */
@file:JvmName("PointOfInterestDelegateKt")

package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.domain.PointOfInterest
import com.dormeria.feature.ride.creation.domain.PointOfInterest.Type.*
import com.dormeria.feature.ride.creation.domain.PointsOfInterestData
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.fragment.pointofinterest.PointOfInterestClusterItem
import com.dormeria.lib.tracking.event.AnalyticsEvent
import com.dormeria.lib.tracking.event.SetRoute

/**
 * Origin maps to Departure and Destination to Arrival; every other step yields null.
 */
internal fun Step.getLoungeOrNull(): Lounge? = when (this) {
    is Step.Origin -> Lounge.Departure
    is Step.Destination -> Lounge.Arrival
    else -> null
}

/**
 * Returns the first point whose id equals the selected id, or null when none matches.
 */
internal fun PointsOfInterestData.findSelectedPointOfInterest() = pointsOfInterest
    .find { it.id == selectedPointOfInterestId }

/**
 * Carries over the id, point and type, plus the address's location name and formatted street.
 */
internal fun PointOfInterest.toPointOfInterestClusterItem() = PointOfInterestClusterItem(
    pointOfInterestId = id,
    point = point,
    locationName = address.locationName,
    formattedStreet = address.formattedStreet,
    type = type,
)

/**
 * Picks the SetRoute event first by step type, then by point type. For example, BUS on a
 * DESTINATION step gives DestSetBusCtaTap, while a step type other than ORIGIN or DESTINATION
 * gives null.
 */
internal fun PointOfInterest.Type.toAnalyticsEvent(step: Step.Type): AnalyticsEvent? = when (step) {
    // Each inner when has no else branch, so it must list every Type constant; a new constant
    // breaks compilation until both branches map it.
    Step.Type.ORIGIN -> when (this) { // incl. type OTHER
        DRUGSTORE -> SetRoute.OriginSetDrugStoreCtaTap
        COFFEE -> SetRoute.OriginSetCoffeeCtaTap
        WINEBAR -> SetRoute.OriginSetWinebarCtaTap
        RESTAURANT -> SetRoute.OriginSetRestaurantCtaTap
        HOSPITAL -> SetRoute.OriginSetHospitalCtaTap
        GROCERYSTORE -> SetRoute.OriginSetGroceryCtaTap
        HOTEL -> SetRoute.OriginSetHotelCtaTap
        STATION -> SetRoute.OriginSetStationCtaTap
        TRAM -> SetRoute.OriginSetTramCtaTap
        BUS -> SetRoute.OriginSetBusCtaTap
        TRAIN -> SetRoute.OriginSetTrainCtaTap
        OTHER -> SetRoute.OriginSetOtherCtaTap
    }
    Step.Type.DESTINATION -> when (this) { // incl. type OTHER
        DRUGSTORE -> SetRoute.DestSetDrugStoreCtaTap
        COFFEE -> SetRoute.DestSetCoffeeCtaTap
        WINEBAR -> SetRoute.DestSetWinebarCtaTap
        RESTAURANT -> SetRoute.DestSetRestaurantCtaTap
        HOSPITAL -> SetRoute.DestSetHospitalCtaTap
        GROCERYSTORE -> SetRoute.DestSetGroceryCtaTap
        HOTEL -> SetRoute.DestSetHotelCtaTap
        STATION -> SetRoute.DestSetStationCtaTap
        TRAM -> SetRoute.DestSetTramCtaTap
        BUS -> SetRoute.DestSetBusCtaTap
        TRAIN -> SetRoute.DestSetTrainCtaTap
        OTHER -> SetRoute.DestSetOtherCtaTap
    }
    else -> null
}
