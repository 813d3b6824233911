/*
 * Drives the time-selection step of ride creation on a shared CompositeKnot state. Button clicks
 * enter as private Change values, and each reducer acts only when the state is Ready on the Time
 * step. An ad hoc confirmation writes a confirmed DepartNow booking time into the step. A
 * pre-booking click instead emits an action whose handler builds a TimePickerConfig and feeds it
 * back as a second change that switches the step.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.api.models.ApiProduct
import com.dormeria.domain.ride.models.BookingTime
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.actions.ConfigureTimePickerAction
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.domain.TimePickerConfig
import com.dormeria.feature.ride.creation.utils.confirmed
import com.dormeria.feature.ride.creation.utils.toPrebookingTime
import com.dormeria.lib.knot.PrimeRegistrar
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject

@RideCreationScope
internal class DefaultTimeSelectionDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val configureTimePickerAction: ConfigureTimePickerAction,
) : TimeSelectionDelegate,
    PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {
                reduce<Change.ConfirmTime> { change -> val state = this
                    // The following line reads Ready and Time members, so the smart cast means
                    // unexpected cannot return normally for any other state.
                    if (state !is State.Ready || state.step !is Step.Time) state.unexpected(change)
                    state.copy(step = state.step.copy(bookingTime = change.bookingTime.confirmed())).only
                }
                reduce<Change.PreBookingClicked> { change -> val state = this
                    if (state !is State.Ready || state.step !is Step.Time) state.unexpected(change)
                    // Leaves the state unchanged and emits an action carrying the product and the
                    // current booking time's value, which is null when none is set.
                    state + Action.NavigateToPreBookingTime(state.product, state.step.bookingTime?.value)
                }
                reduce<Change.NavigateToPreBookingTime> { change -> val state = this
                    if (state !is State.Ready || state.step !is Step.Time) state.unexpected(change)
                    state.copy(step = state.step.toPrebookingTime(change.config)).only
                }
            }

            actions {
                perform<Action.NavigateToPreBookingTime> {
                    map { action ->
                        val config = configureTimePickerAction(action.product, action.currentBookingTime)
                        Change.NavigateToPreBookingTime(config)
                    }
                }
            }
        }
    }

    override val timeSelectionButtonsToShow: Observable<TimeSelectionType> = knot.state
        .ofType(State.Ready::class.java)
        .map { state ->
            val adHocBookable = state.product.adHocBookable
            val preBookable = state.product.prebookable
            // For example, a product that is ad hoc bookable but not prebookable maps to
            // AdHocOnly, and one that is neither throws.
            when {
                adHocBookable && preBookable -> TimeSelectionType.AdHocAndPreBook
                preBookable -> TimeSelectionType.PreBookOnly
                adHocBookable -> TimeSelectionType.AdHocOnly
                else -> error("Unsupported time selection state: adHocBookable: $adHocBookable, preBookable: $preBookable")
            }
        }.distinctUntilChanged()

    /**
     * Non-Ready states are filtered out, so the last emitted value stays in place until the state
     * is Ready again.
     */
    override val buttonsEnabled: Observable<Boolean> = knot.state
        .ofType(State.Ready::class.java)
        .map { state -> state.step is Step.Time }
        .distinctUntilChanged()

    override fun onPreBookingButtonClicked() {
        knot.change.accept(Change.PreBookingClicked)
    }

    override fun onAdHocConfirmed() {
        // Ad hoc booking always means departing now.
        knot.change.accept(Change.ConfirmTime(BookingTime.DepartNow))
    }

    private sealed class Change {
        object PreBookingClicked : Change()

        data class NavigateToPreBookingTime(val config: TimePickerConfig) : Change()
        data class ConfirmTime(val bookingTime: BookingTime) : Change()
    }

    private sealed class Action {
        data class NavigateToPreBookingTime(val product: ApiProduct, val currentBookingTime: BookingTime?) : Action()
    }
}
