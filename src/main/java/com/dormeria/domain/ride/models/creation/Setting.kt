package com.dormeria.domain.ride.models.creation

import java.io.Serializable

/**
 * A value of a ride being created, with whether the user has confirmed it yet.
 */
sealed class Setting<out T> : Serializable {
    abstract val value: T

    data class Confirmed<out T>(override val value: T) : Setting<T>()

    data class Unconfirmed<out T>(override val value: T) : Setting<T>()
}
