/*
 * Derives the offers-step screen of ride creation from the shared knot state and feeds taps back
 * into it. Each exposed Observable maps every emitted State through offerStepOrNull and drops
 * repeats with distinctUntilChanged, so views only receive real changes. Taps go out as Change
 * values on knot.change. The reducers added in registerPrime turn those changes into a new step,
 * or into a cancel Action for the ride.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.domain.payment.actions.FormatMoneyAction
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.OfferStatus
import com.dormeria.feature.ride.creation.domain.OffersOperation
import com.dormeria.feature.ride.creation.domain.RideOffer
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.viewmodel.Action
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import com.dormeria.ui.formatters.address.AddressFormatter
import com.dormeria.ui.formatters.time.TimeFormatter
import com.dormeria.ui.formatters.time.TimeRangeFormatter
import de.halfbit.knot.CompositeKnot
import de.halfbit.knot.Effect
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The constructor knot is the one the observables read and the click methods push to;
 * registerPrime receives its knot as a parameter and adds reducers to that one.
 */
@RideCreationScope
internal class DefaultRideOfferDelegate @Inject constructor(
    private val knot: CompositeKnot<State>,
    private val addressFormatter: AddressFormatter,
    private val formatMoneyAction: FormatMoneyAction,
    private val timeFormatter: TimeFormatter,
    private val timeRangeFormatter: TimeRangeFormatter,
) : RideOfferDelegate, PrimeRegistrar<State> {

    override val progressBarVisible: Observable<Boolean> =
        knot.state
            .map { state ->
                val rideData = state.offerStepOrNull()?.rideData
                // The spinner shows while ride data is absent, which includes any state that is
                // not an offers step, while a booking search runs, or while a cancel is in flight.
                rideData == null ||
                    rideData.offerStatus == OfferStatus.Booking.Searching ||
                    state.offerStepOrNull()?.offersOperation == OffersOperation.Cancelling
            }
            .distinctUntilChanged()

    override val progressBarText: Observable<TextRef> =
        knot.state
            .map { state ->
                state.offerStepOrNull()?.let { step ->
                    step.rideData?.let { rideData ->
                        when {
                            // Searching is tested first, so a searching offer shows the finding
                            // text even when the operation is Cancelling; no ride data, or no
                            // matching case, gives EMPTY.
                            rideData.offerStatus == OfferStatus.Booking.Searching ->
                                TextRef.stringRes(R.string.ride_finding_suitable_vehicle)
                            step.offersOperation == OffersOperation.Loading ->
                                TextRef.stringRes(R.string.ride_finding_suitable_vehicle)
                            step.offersOperation == OffersOperation.Cancelling ->
                                TextRef.stringRes(R.string.ride_cancel_ongoing_ride_canceling)
                            else ->
                                TextRef.EMPTY
                        }
                    } ?: TextRef.EMPTY
                } ?: TextRef.EMPTY
            }
            .distinctUntilChanged()

    /**
     * Only a Ready state in the Offers step with a Loading operation shows the cancel button; once
     * Cancelling is set, the button hides again.
     */
    override val progressBarCancelVisible: Observable<Boolean> =
        knot.state
            .map { state ->
                when (state) {
                    is State.Ready -> when (state.step) {
                        is Step.Offers -> state.step.offersOperation == OffersOperation.Loading
                        else -> false
                    }
                    else -> false
                }
            }
            .distinctUntilChanged()

    override val showPublicTransportOnlyInfo: Observable<Boolean> =
        knot.state
            .map { state ->
                val offeredSolutions = state.offerStepOrNull()?.rideData?.offeredSolutions
                // True only for a non-empty list in which no solution has a DRT hop; null or empty
                // lists give false.
                !offeredSolutions.isNullOrEmpty() && !offeredSolutions.hasHopWithDrt()
            }
            .distinctUntilChanged()

    override val publicTransportOnlyInfoText: Observable<TextRef> =
        knot.state
            .map { state ->
                val rideData = state.offerStepOrNull()?.rideData
                val offeredSolutions = rideData?.offeredSolutions
                val cancelReason = rideData?.offerStatus

                // The null, empty and DRT checks run before the cancel reason, so text appears
                // exactly when showPublicTransportOnlyInfo is true, and the parallel-filter
                // wording only replaces the default text then.
                when {
                    offeredSolutions == null -> TextRef.EMPTY
                    offeredSolutions.isEmpty() -> TextRef.EMPTY
                    offeredSolutions.hasHopWithDrt() -> TextRef.EMPTY
                    cancelReason is OfferStatus.Cancelled.ParallelFilter -> TextRef.stringRes(R.string.ride_creation_offers_public_transport_only_info_text_parallel_ride)
                    else -> TextRef.stringRes(R.string.ride_creation_offers_public_transport_only_info_text)
                }
            }
            .distinctUntilChanged()

    override val rideOffers: Observable<List<RideOffer>> =
        knot.state.map { state ->
            val rideData = state.offerStepOrNull()?.rideData ?: return@map emptyList()

            // The offer list is rebuilt on every state emission, with times formatted in the
            // product's timezone; distinctUntilChanged then suppresses it when the mapped offers
            // compare equal.
            rideData.offeredSolutions
                .map { solution ->
                    solution.toRideOffer(
                        formatMoneyAction,
                        timeFormatter,
                        timeRangeFormatter,
                        (state as State.Ready).product.timezone,
                    )
                }
        }
            .distinctUntilChanged()

    /**
     * Visible only when offers have loaded and the list is empty; missing data gives false, so the
     * icon stays hidden while loading.
     */
    override val isInfoIconVisible: Observable<Boolean> =
        knot.state
            .map { state ->
                state.offerStepOrNull()?.rideData?.offeredSolutions?.isEmpty() ?: false
            }
            .distinctUntilChanged()

    override val connectionsNumberText: Observable<TextRef> =
        knot.state
            .map { state ->
                when (val offers = state.offerStepOrNull()?.rideData?.offeredSolutions?.size) {
                    // A null size means ride data has not arrived, so nothing is shown; for 3
                    // offers the plural is picked with 3 and 3 is also the formatted argument.
                    null -> TextRef.EMPTY
                    0 -> TextRef.stringRes(R.string.ride_creation_no_connections_title)
                    else -> TextRef.pluralsRes(R.plurals.ride_creation_connections_number, offers, offers)
                }
            }
            .distinctUntilChanged()

    override val connectionSubtitleText: Observable<TextRef> =
        knot.state
            .map { state ->
                val rideData = state.offerStepOrNull()?.rideData ?: return@map TextRef.EMPTY

                // Both addresses are formatted on every emission even though only the non-empty
                // branch uses them.
                val origin = addressFormatter.format(rideData.origin)
                val destination = addressFormatter.format(rideData.destination)

                if (rideData.offeredSolutions.isNotEmpty())
                    TextRef.stringRes(
                        R.string.ride_creation_connection_origin_to_dest,
                        origin,
                        destination,
                    )
                else TextRef.stringRes(R.string.ride_creation_no_connections)
            }
            .distinctUntilChanged()

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Action> {
            changes {

                // From the Offers step, moves to Booking with the same options, viewport and ride
                // id plus the chosen solution id; any other state stays as it is with no action.
                reduce<Change.ShowSelectedOffer> { change ->
                    when (val state = this) {
                        is State.Ready -> when (val step = state.step) {
                            is Step.Offers -> state.copy(
                                step = Step.Booking(
                                    step.optionsData,
                                    step.mapViewport,
                                    step.rideId,
                                    change.solutionId,
                                    null,
                                    state.product.supportsMultipleBookingSolutions,
                                ),
                            ).only
                            else -> Effect.WithAction(state, null)
                        }
                        else -> Effect.WithAction(state, null)
                    }
                }

                reduce<Change.CancelClicked> { _ ->
                    when (val state = this) {
                        is State.Ready -> when (val step = state.step) {
                            is Step.Offers -> {
                                // Without ride data there is no rideVersion to send, so the state
                                // stays unchanged; otherwise the step is marked Cancelling, which
                                // drives the cancelling text, and CancelRide is emitted.
                                step.rideData?.let { rideData ->
                                    state.copy(
                                        step = step.copy(offersOperation = OffersOperation.Cancelling),
                                    ) + Action.CancelRide(step.rideId, rideData.rideVersion)
                                } ?: state.only
                            }
                            else -> Effect.WithAction(state, null)
                        }
                        else -> Effect.WithAction(state, null)
                    }
                }
            }
        }
    }

    /**
     * Goes through the knot so the ShowSelectedOffer reducer decides whether the current step
     * allows booking.
     */
    override fun onOfferClicked(solutionId: String) {
        knot.change.accept(Change.ShowSelectedOffer(solutionId))
    }

    /**
     * The CancelClicked reducer ignores this tap outside a Ready offers step.
     */
    override fun onCancelClicked() {
        knot.change.accept(Change.CancelClicked)
    }

    /**
     * These changes are handled only by the reducers this delegate registers.
     */
    sealed class Change {
        data class ShowSelectedOffer(val solutionId: String) : Change()
        object CancelClicked : Change()
    }
}
