/*
 * Supplies the time-selection content for the ride creation bottom sheet: its layout,
 * accessibility header and a bind step tying the inflated view to the injected
 * TimeSelectionDelegate.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.TimeSelectionDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.textref.TextRef
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class TimeSelectionBottomSheetContent @Inject constructor(
    private val viewModel: TimeSelectionDelegate,
) : BottomSheetContent<RideCreationFragment> {
    override val layoutResource: Int = R.layout.content_time_selection
    override val accessibilityHeader: TextRef = TextRef.stringRes(R.string.ride_creation_time_selection_title)

    override fun bind(
        fragment: RideCreationFragment,
        view: View,
        disposables: CompositeDisposable,
    ) = with(view) {
        // Two bind calls run in order: this one has the view as receiver and takes the delegate,
        // and the next has the delegate as receiver and takes the disposables, view and fragment.
        bind(viewModel)
        with(viewModel) {
            bind(disposables, view, fragment)
        }
    }
}
