/*
 * Helpers for the prebooking-time step. They narrow a State stream to a Ready state on that step
 * and check the chosen booking time against the picker configuration. checkSelectedTime builds on
 * requireFixedBookingTime, so it checks the picker's initial time when no fixed time has been
 * chosen yet.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.TimeError
import com.dormeria.feature.ride.creation.utils.checkTime
import com.dormeria.utils.datetime.TimeProvider
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import se.gustavkarlsson.koptional.Optional

/**
 * There are two ofType passes. The first drops states that are not Ready, and the second drops
 * Ready states whose step is of another kind.
 */
internal fun Observable<State>.isReadyAndPrebookingTimeStep(): Observable<Step.PrebookingTime> =
    ofType<State.Ready>().map { state -> state.step }.ofType()

// Falls back to the picker's initial time when no fixed time has been chosen yet
internal val Step.PrebookingTime.requireFixedBookingTime: BookingTime.Fixed
    get() = (bookingTime.value as? BookingTime.Fixed) ?: timePickerConfig.initialBookingTime

/**
 * This keeps only steps whose booking time is not yet confirmed.
 */
internal fun Observable<Step.PrebookingTime>.timeIsUnconfirmed(): Observable<Step.PrebookingTime> =
    filter { it.bookingTime is Setting.Unconfirmed }

/**
 * The instant is placed in the picker's configured timezone before the check, so checkTime sees
 * the wall-clock time in that zone.
 */
internal fun Step.PrebookingTime.checkSelectedTime(timeProvider: TimeProvider): Optional<TimeError> =
    requireFixedBookingTime.time.atZone(timePickerConfig.timezone)
        .checkTime(timePickerConfig, timeProvider)
