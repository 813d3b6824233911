/*
 * Maps each state of the ride-creation knot to the bottom sheet content that should be shown. A
 * Starting state always yields the loading content. A Ready state picks the content by its current
 * step. The Destination step shows the fixed-station content when destinationMustBeStation holds,
 * and the free location selection otherwise. Apart from the loading object, every content is an
 * injected instance, so the same object comes back for the same step, and repeated states collapse
 * into a single emission.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import com.dormeria.dagger.Destination
import com.dormeria.dagger.Origin
import com.dormeria.feature.ride.creation.RideCreationScope
import com.dormeria.feature.ride.creation.domain.State
import com.dormeria.feature.ride.creation.domain.Step
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.BookingBottomSheetContent
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.FixedStationBottomSheetContent
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LoadingBottomSheetContent
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.LocationSelectionBottomSheetContent
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OffersBottomSheetContent
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.OptionsBottomSheetContent
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.PrebookingTimeSelectionBottomSheetContent
import com.dormeria.feature.ride.creation.fragment.bottomsheetcontent.TimeSelectionBottomSheetContent
import com.dormeria.feature.ride.creation.utils.destinationMustBeStation
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import de.halfbit.knot.CompositeKnot
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Scoped to RideCreationScope, so Dagger hands the same delegate, and the same injected content
 * instances, to everything inside that scope.
 */
@Suppress("LongParameterList")
@RideCreationScope
internal class DefaultBottomSheetDelegate @Inject constructor(
    knot: CompositeKnot<State>,
    private val timeSelectionContent: TimeSelectionBottomSheetContent,
    private val prebookingTimeContent: PrebookingTimeSelectionBottomSheetContent,
    @Origin private val originSelectionBottomSheetContent: LocationSelectionBottomSheetContent,
    @Destination private val destinationSelectionBottomSheetContent: LocationSelectionBottomSheetContent,
    private val fixedStationBottomSheetContent: FixedStationBottomSheetContent,
    private val optionsBottomSheetContent: OptionsBottomSheetContent,
    private val offersBottomSheetContent: OffersBottomSheetContent,
    private val bookingBottomSheetContent: BookingBottomSheetContent,
) : BottomSheetDelegate {

    /**
     * Built once from knot.state. Every state is mapped through an exhaustive when, so adding a
     * State or Step subtype forces a branch here. distinctUntilChanged drops a content that equals
     * the previous emission. For example, Ready(Origin), then Ready(Origin) with other fields
     * changed, then Ready(Destination) emits the origin content once and then a destination
     * content, instead of rebuilding the sheet on every state update.
     */
    override val bottomSheetContent: Observable<BottomSheetContent<RideCreationFragment>> =
        knot.state
            .map { state ->
                when (state) {
                    is State.Starting -> LoadingBottomSheetContent
                    is State.Ready -> when (state.step) {
                        is Step.Time -> timeSelectionContent
                        is Step.PrebookingTime -> prebookingTimeContent
                        is Step.Origin -> originSelectionBottomSheetContent
                        is Step.Destination -> state.takeIf { state.destinationMustBeStation }?.let { fixedStationBottomSheetContent } ?: destinationSelectionBottomSheetContent
                        is Step.Options -> optionsBottomSheetContent
                        is Step.Offers -> offersBottomSheetContent
                        is Step.Booking -> bookingBottomSheetContent
                    }
                }
            }
            .distinctUntilChanged()
}
