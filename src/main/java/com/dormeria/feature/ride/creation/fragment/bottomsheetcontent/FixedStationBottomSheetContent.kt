/*
 * Bottom sheet content for choosing among fixed stations, inflating the station selection layout
 * with a fixed accessibility title. On bind, it attaches the confirm click to the injected
 * delegate and then subscribes the delegate's station list into the picker, with the subscription
 * held in the disposables the sheet supplies.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.textref.TextRef
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class FixedStationBottomSheetContent @Inject constructor(
    private val viewModel: LocationSelectionDelegate
) : BottomSheetContent<RideCreationFragment> {

    override val layoutResource: Int = R.layout.content_station_selection

    override val accessibilityHeader: TextRef = TextRef.stringRes(R.string.ride_creation_fixed_stations_title)

    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        view.bind(viewModel)
        viewModel.bind(disposables, view)
    }
}
