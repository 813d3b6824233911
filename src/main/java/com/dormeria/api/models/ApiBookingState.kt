package com.dormeria.api.models

/** The states of a ride in the order it passes them; CANCELLED can end it at any point. */
enum class ApiBookingState {
    NOT_STARTED,
    SEARCHING,
    READY,
    PASSENGER_ACCEPTED,
    DRIVER_ACCEPTED,
    PICKED_UP,
    DROPPED_OFF,
    CANCELLED,
}
