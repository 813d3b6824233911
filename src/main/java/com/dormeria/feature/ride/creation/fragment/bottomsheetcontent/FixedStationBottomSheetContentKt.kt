/*
 * Extension functions that connect the station selection layout to a LocationSelectionDelegate.
 * One routes the confirm button to onLocationConfirmed. The other refills the number picker on
 * each station list emission and reports the picked station back to the delegate.
 */
@file:JvmName("FixedStationBottomSheetContentKt")

package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate
import com.dormeria.lib.dynamic.bottom.sheet.bind as bindContent
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.disposables.CompositeDisposable

internal fun View.bind(viewModel: LocationSelectionDelegate) {
    this.findViewById<View>(R.id.confirmButton).setOnClickListener {
        viewModel.onLocationConfirmed()
    }
}

internal fun LocationSelectionDelegate.bind(
    disposables: CompositeDisposable,
    view: View
) {
    stations
        .bindContent(disposables) { stations: List<Location.Address> ->
            view.findViewById<NumberPicker>(R.id.stationPicker).apply {
                minValue = 0
                // Clearing the labels before maxValue changes keeps an older label array from
                // being paired with the new range.
                displayedValues = null
                // On an empty list, the picker keeps its previous maxValue, shows no labels and
                // reports no selection.
                if (stations.isEmpty()) return@apply
                maxValue = stations.size - 1
                displayedValues = stations
                    .map { station ->
                        station.locationName
                    }
                    .toTypedArray()
                setOnValueChangedListener { _, _, newValue ->
                    onLocationSelected(stations[newValue])
                }
                // Reports the current value right away, so the delegate holds a station even if
                // the user never scrolls; with three stations and value 0 the first is selected.
                onLocationSelected(stations[value])
            }
        }
}
