package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.OptionsDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.textref.TextRef
import com.dormeria.utils.changeAccessibilityClickActionCallout
import com.dormeria.utils.extensions.visible
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class OptionsBottomSheetContent @Inject constructor(
    private val viewModel: OptionsDelegate
) : BottomSheetContent<RideCreationFragment> {
    override val layoutResource = R.layout.content_options
    override val accessibilityHeader = TextRef.stringRes(R.string.ride_options_title_accessibility_announcement)

    /**
     * extraSpaceVisible is read once when the view is set up, so later changes to it are not
     * reflected here.
     */
    override fun initView(fragment: RideCreationFragment, view: View) {
        view.apply {
            findViewById<View>(R.id.extraSpaceGroup).visible(viewModel.getExtraSpaceVisible())
            // Screen readers announce a custom click action for the passengers field instead of
            // the generic one.
            findViewById<View>(R.id.passengersTextView).changeAccessibilityClickActionCallout(
                context.getString(R.string.accessibility_ride_options_number_of_passengers_click_action)
            )
        }
    }

    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        // View wiring comes first, then the delegate's subscriptions.
        view.bind(viewModel)
        viewModel.bind(fragment, disposables, view)
    }
}
