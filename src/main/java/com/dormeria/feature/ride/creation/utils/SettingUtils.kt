package com.dormeria.feature.ride.creation.utils

import com.dormeria.domain.ride.models.creation.Setting

internal fun <T> T.confirmed(): Setting<T> = Setting.Confirmed(this)

internal fun <T> T.unconfirmed(): Setting<T> = Setting.Unconfirmed(this)

/**
 * Keeps the value and drops the confirmation.
 */
internal fun <T> Setting<T>.unconfirm(): Setting<T> = value.unconfirmed()

/**
 * Transforms the value and keeps whether it was confirmed.
 */
internal fun <T, R> Setting<T>.map(transform: (T) -> R): Setting<R> = when (this) {
    is Setting.Confirmed -> transform(value).confirmed()
    is Setting.Unconfirmed -> transform(value).unconfirmed()
}
