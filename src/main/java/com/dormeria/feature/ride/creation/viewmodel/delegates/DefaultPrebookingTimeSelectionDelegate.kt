/*
 * Drives the prebooking time step of ride creation by reading the shared knot state and turning it
 * into display streams, and by turning UI callbacks into state changes. Each public callback
 * pushes a Change into the knot. The reducers registered in registerPrime rewrite the step's
 * booking time or emit an Action. The Action watchers forward picker requests through a private
 * subject to the actionShow streams. registerPrime must be called on the knot for any callback to
 * have an effect, because the reducers live only there.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.domain.ride.models.creation.Setting
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.utils.TimeError
import com.dormeria.feature.ride.creation.utils.confirmed
import com.dormeria.feature.ride.creation.utils.getInitialTimeConverted
import com.dormeria.feature.ride.creation.utils.nowInstant
import com.dormeria.feature.ride.creation.utils.setDate
import com.dormeria.feature.ride.creation.utils.setTime
import com.dormeria.feature.ride.creation.utils.unconfirmed
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.utils.datetime.TimeProvider
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.subjects.PublishSubject
import java.time.Instant
import java.time.ZonedDateTime
import javax.inject.Inject
import se.gustavkarlsson.koptional.Optional

@RideCreationScope
internal class DefaultPrebookingTimeSelectionDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider,
) : PrebookingTimeSelectionDelegate, PrimeRegistrar<State> {

    /**
     * This is a PublishSubject, so it keeps no history: a picker request is seen only by observers
     * subscribed to actionShowTimePicker or actionShowDatePicker at the moment it is emitted.
     */
    private val signaler = PublishSubject.create<Signal>()

    /**
     * This stream and the ones below derive from knot.state and use distinctUntilChanged, so they
     * emit only when the mapped value differs from the previous one, not on every unrelated state
     * update.
     */
    override val selectedLounge: Observable<Lounge> = knot.state
        .isReadyAndPrebookingTimeStep()
        .timeIsUnconfirmed()
        .map { state -> state.requireFixedBookingTime.lounge }
        .distinctUntilChanged()

    /**
     * The stored instant is formatted in the picker config's timezone rather than the device zone,
     * so the shown hour matches the zone the user picks in.
     */
    override val selectedTimeText: Observable<String> = knot.state
        .isReadyAndPrebookingTimeStep()
        .timeIsUnconfirmed()
        .map { state ->
            state
                .requireFixedBookingTime
                .time to state.timePickerConfig.timezone
        }
        .map { (time, timezone) ->
            timeFormatter.format(time, timezone, TimeFormatter.Style.TIME)
                .toString()
        }
        .distinctUntilChanged()

    override val selectedDateText: Observable<String> = knot.state
        .isReadyAndPrebookingTimeStep()
        .timeIsUnconfirmed()
        .map { state ->
            state
                .requireFixedBookingTime
                .time to state.timePickerConfig.timezone
        }
        .map { (time, timezone) ->
            timeFormatter.format(time, timezone, TimeFormatter.Style.DATE_MEDIUM)
                .toString()
        }
        .distinctUntilChanged()

    /**
     * Unlike its neighbours, this stream is not passed through timeIsUnconfirmed. It is driven
     * only by isArrivalBasedMatchingEnabled.
     */
    override val loungeSelectionVisible: Observable<Boolean> = knot.state
        .isReadyAndPrebookingTimeStep()
        .map { state ->
            state.timePickerConfig.isArrivalBasedMatchingEnabled
        }
        .distinctUntilChanged()

    /**
     * checkSelectedTime yields an Optional TimeError. An absent value stays absent, meaning no
     * warning, and each of the three errors maps to its own string resource.
     */
    override val invalidWarningText: Observable<Optional<TextRef>> = knot.state
        .isReadyAndPrebookingTimeStep()
        .timeIsUnconfirmed()
        .map { state -> state.checkSelectedTime(timeProvider) }
        .map { warning ->
            warning.map { timeError ->
                when (timeError) {
                    TimeError.IN_PAST -> TextRef.stringRes(R.string.time_in_past_warning)
                    TimeError.TOO_EARLY -> TextRef.stringRes(R.string.time_too_early_warning)
                    TimeError.TOO_LATE -> TextRef.stringRes(R.string.time_in_future_warning)
                }
            }
        }
        .distinctUntilChanged()

    /**
     * The button is disabled once the booking time is Setting.Confirmed. Otherwise it is enabled
     * only when checkSelectedTime finds no error, so it stays off while invalidWarningText shows a
     * warning.
     */
    override val isConfirmButtonEnabled: Observable<Boolean> = knot.state
        .isReadyAndPrebookingTimeStep()
        .map { state ->
            when (state.bookingTime) {
                is Setting.Confirmed -> false
                else -> state.checkSelectedTime(timeProvider)
                    .isAbsent
            }
        }
        .distinctUntilChanged()

    /**
     * Only ShowTimePicker signals pass the type filter, and their initial time is unwrapped for
     * the view.
     */
    override val actionShowTimePicker: Observable<ZonedDateTime> = signaler.ofType<Signal.ShowTimePicker>()
        .map { it.initialTime }

    override val actionShowDatePicker: Observable<ZonedDateTime> = signaler.ofType<Signal.ShowDatePicker>()
        .map { it.initialDate }

    /**
     * Changes are the reducer inputs. All except Initialise are created by the public callbacks
     * below.
     */
    private sealed class Change {
        object Initialise : Change()
        object Confirmed : Change()
        object TimeClicked : Change()
        data class TimeSelected(
            val hour: Int,
            val minute: Int,
        ) : Change()

        object DateClicked : Change()
        data class DateSelected(val date: Instant) : Change()
        data class LoungeSelected(val lounge: Lounge) : Change()
    }

    /**
     * Actions are emitted by reducers as side effects and handled by the watchers in
     * registerPrime.
     */
    private sealed class Action {
        data class TimeClicked(val initialTime: ZonedDateTime) : Action()
        data class DateClicked(val initialDate: ZonedDateTime) : Action()
    }

    /**
     * Signals carry picker requests from the action watchers to the view-facing streams.
     */
    private sealed class Signal {
        data class ShowTimePicker(val initialTime: ZonedDateTime) : Signal()
        data class ShowDatePicker(val initialDate: ZonedDateTime) : Signal()
    }

    /**
     * This wires the event source, the reducers and the action watchers into the shared knot.
     * Until this runs, changes accepted by the callbacks have no reducer.
     */
    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            events {
                source {
                    // Emits Initialise whenever the knot is Ready on a PrebookingTime step and its
                    // timePickerConfig differs from the last one seen. A new config therefore
                    // resets the selection, discarding earlier user edits.
                    knot.state
                        .ofType<State.Ready>()
                        .map { it.step }
                        .ofType<Step.PrebookingTime>()
                        .map { it.timePickerConfig }
                        .distinctUntilChanged()
                        .map { Change.Initialise }
                }
            }

            changes {
                reduce<Change.Initialise> {
                    whenReadyAndPrebookingTime { ready, prebookingTimeStep ->
                        val initialTimeConverted = prebookingTimeStep.timePickerConfig.getInitialTimeConverted()
                        // If the config yields no converted initial time, the current time from
                        // timeProvider is used, passed the config's timezone and step.
                        val initTime = initialTimeConverted ?: timeProvider.nowInstant(
                            prebookingTimeStep.timePickerConfig.timezone,
                            prebookingTimeStep.timePickerConfig.step,
                        )

                        // The config's initialBookingTime is copied with the chosen instant and
                        // marked unconfirmed, so the step always starts unconfirmed.
                        ready
                            .copy(
                                step = prebookingTimeStep
                                    .copy(
                                        bookingTime = prebookingTimeStep.timePickerConfig.initialBookingTime.copy(
                                            time = initTime,
                                        ).unconfirmed(),
                                    )
                            )
                            .only
                    }
                }
                // As in the date and time reducers below, the edited booking time is wrapped with
                // unconfirmed(). Any change after confirming therefore drops the Confirmed setting
                // and re-enables validation of the confirm button.
                reduce<Change.LoungeSelected> { change ->
                    whenReadyAndPrebookingTime { ready, prebookingTimeStep ->
                        ready
                            .copy(
                                step = prebookingTimeStep.copy(
                                    bookingTime = prebookingTimeStep.requireFixedBookingTime
                                        .copy(lounge = change.lounge)
                                        .unconfirmed(),
                                ),
                            )
                            .only
                    }
                }
                // The picked date and the picker timezone are passed to setDate on the current
                // booking instant, and the result replaces that instant.
                reduce<Change.DateSelected> { change ->
                    whenReadyAndPrebookingTime { ready, prebookingTimeStep ->
                        ready
                            .copy(
                                step = prebookingTimeStep.copy(
                                    bookingTime = prebookingTimeStep.requireFixedBookingTime
                                        .copy(
                                            time = prebookingTimeStep.requireFixedBookingTime.time
                                                .setDate(
                                                    date = change.date,
                                                    timezone = prebookingTimeStep.timePickerConfig.timezone,
                                                )
                                        )
                                        .unconfirmed(),
                                ),
                            )
                            .only
                    }
                }
                // The picked hour and minute and the picker timezone are passed to setTime on the
                // current booking instant, and the result replaces that instant.
                reduce<Change.TimeSelected> { change ->
                    whenReadyAndPrebookingTime { ready, prebookingTimeStep ->
                        ready
                            .copy(
                                step = prebookingTimeStep.copy(
                                    bookingTime = prebookingTimeStep.requireFixedBookingTime
                                        .copy(
                                            time = prebookingTimeStep.requireFixedBookingTime.time
                                                .setTime(
                                                    hour = change.hour,
                                                    minute = change.minute,
                                                    timezone = prebookingTimeStep.timePickerConfig.timezone,
                                                )
                                        )
                                        .unconfirmed(),
                                ),
                            )
                            .only
                    }
                }
                // The state is left unchanged. The stored instant is only converted to a
                // ZonedDateTime in the picker timezone so the picker opens on the current
                // selection.
                reduce<Change.TimeClicked> {
                    whenReadyAndPrebookingTime { ready, prebookingTimeStep ->
                        val time = prebookingTimeStep.requireFixedBookingTime.time
                            .atZone(prebookingTimeStep.timePickerConfig.timezone)
                        ready.only + Action.TimeClicked(initialTime = time)
                    }
                }
                reduce<Change.DateClicked> {
                    whenReadyAndPrebookingTime { ready, prebookingTimeStep ->
                        val date = prebookingTimeStep.requireFixedBookingTime.time
                            .atZone(prebookingTimeStep.timePickerConfig.timezone)
                        ready.only + Action.DateClicked(initialDate = date)
                    }
                }
                // Confirming can replace the fixed time with an immediate departure. The result is
                // stored as confirmed, which disables the confirm button.
                reduce<Change.Confirmed> {
                    whenReadyAndPrebookingTime { ready, prebookingTimeStep ->
                        val time = prebookingTimeStep.requireFixedBookingTime.time
                        val timePickerConfig = prebookingTimeStep.timePickerConfig
                        // With ad-hoc booking enabled, the window runs from now to now plus
                        // prebookingOffsetStart, both ends included. When ad-hoc booking is
                        // disabled, the range is null and the fixed time is always kept.
                        val adhocRange = if (timePickerConfig.isAdhocBookingEnabled) {
                            Instant.now()..Instant.now().plus(timePickerConfig.prebookingOffsetStart)
                        } else {
                            null
                        }

                        // A time inside the ad-hoc window is booked as an immediate departure
                        val bookingTime = when {
                            // For example, with an offset of 30 minutes and now at 10:00, a
                            // selected 10:20 becomes DepartNow, while 10:45 keeps the fixed
                            // booking time. A null range compares as not equal to true.
                            adhocRange?.contains(time) == true -> BookingTime.DepartNow
                            else -> prebookingTimeStep.requireFixedBookingTime
                        }

                        ready
                            .copy(
                                step = prebookingTimeStep.copy(
                                    bookingTime = bookingTime.confirmed(),
                                ),
                            )
                            .only
                    }
                }
            }

            // The watchers translate reducer actions into signals. Because they only emit, the
            // view must already be subscribed to receive them.
            actions {
                watch<Action.TimeClicked> {
                    signaler.onNext(Signal.ShowTimePicker(it.initialTime))
                }
                watch<Action.DateClicked> {
                    signaler.onNext(Signal.ShowDatePicker(it.initialDate))
                }
            }
        }
    }

    /**
     * Each callback only enqueues a Change, and the state update happens in the matching reducer.
     * Callbacks that arrive while the step is not PrebookingTime leave the state untouched.
     */
    override fun confirmClicked() {
        knot.change.accept(Change.Confirmed)
    }

    override fun dateClicked() {
        knot.change.accept(Change.DateClicked)
    }

    override fun timeClicked() {
        knot.change.accept(Change.TimeClicked)
    }

    override fun dateSelected(date: Instant) {
        knot.change.accept(Change.DateSelected(date))
    }

    override fun timeSelected(hour: Int, minute: Int) {
        knot.change.accept(Change.TimeSelected(hour, minute))
    }

    override fun loungeSelected(lounge: Lounge) {
        knot.change.accept(Change.LoungeSelected(lounge))
    }

    /**
     * This guards every reducer. The block runs only when the state is Ready and its step is
     * PrebookingTime, and both casts are done once so the block receives typed values.
     */
    private inline fun State.whenReadyAndPrebookingTime(
        block: (State.Ready, Step.PrebookingTime) -> Effect<State, Action>,
    ): Effect<State, Action> {
        // Any other state or step returns the state unchanged, so a stray change after leaving
        // this step does not alter state.
        val ready = this as? State.Ready ?: return Effect.WithAction(this)
        val prebookingTime = ready.step as? Step.PrebookingTime ?: return Effect.WithAction(this)
        return block(ready, prebookingTime)
    }
}
