package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.PrebookingTimeSelectionDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.textref.TextRef
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Prebooking time selection reuses the ride-options layout bindings, so it shares the same
 * listeners, tracking events and view model streams.
 */
internal class PrebookingTimeSelectionBottomSheetContent @Inject constructor(
    private val viewModel: PrebookingTimeSelectionDelegate,
) : BottomSheetContent<RideCreationFragment> {
    override val layoutResource: Int = R.layout.content_prebooking_time_selection
    override val accessibilityHeader: TextRef =
        TextRef.stringRes(R.string.ride_creation_prebooking_time_selection_title)

    /**
     * View click listeners are wired first, then the view model streams push state into the same
     * views.
     */
    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        view.bind(viewModel)
        viewModel.bind(fragment, view, disposables)
    }
}
