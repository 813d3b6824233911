/*
 * Bottom sheet content for picking either an origin or a destination, decided by the lounge it is
 * built with. That one lounge value selects the accessibility header, the visible header text and
 * icon set in initView, and the tracking events wired during bind. bind attaches the click
 * handlers first, then subscribes the delegate's streams into the view, passing the fragment so a
 * search screen can be opened from it.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.domain.ride.models.Lounge.Arrival
import com.dormeria.domain.ride.models.Lounge.Departure
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.textref.TextRef
import io.reactivex.disposables.CompositeDisposable

internal class LocationSelectionBottomSheetContent(
    private val viewModel: LocationSelectionDelegate,
    private val lounge: Lounge
) : BottomSheetContent<RideCreationFragment> {

    override val layoutResource: Int = R.layout.content_location_selection

    /**
     * This when is used as an expression over Departure and Arrival, so it must cover every Lounge
     * case and a new case has to be added here and in initView.
     */
    override val accessibilityHeader: TextRef =
        when (lounge) {
            Departure -> TextRef.stringRes(R.string.ride_creation_origin_title)
            Arrival -> TextRef.stringRes(R.string.ride_creation_destination_title)
        }

    override fun initView(
        fragment: RideCreationFragment,
        view: View
    ) {
        val header = view.findViewById<TextView>(R.id.header)
        val locationIcon = view.findViewById<ImageView>(R.id.locationIcon)

        when (lounge) {
            Departure -> {
                header.text = view.context.getText(R.string.ride_creation_origin_title)
                locationIcon.setImageResource(R.drawable.ic_start)
            }
            Arrival -> {
                header.text = view.context.getText(R.string.ride_creation_destination_title)
                locationIcon.setImageResource(R.drawable.ic_destination)
            }
        }
    }

    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        view.bind(viewModel, lounge)
        viewModel.bind(disposables, view, fragment)
    }
}
