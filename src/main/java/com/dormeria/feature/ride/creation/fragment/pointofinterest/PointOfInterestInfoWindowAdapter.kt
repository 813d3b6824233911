/*
 * Supplies one reused layout as the whole info window for map markers. The callback receives the
 * marker before the view is returned, so the caller can push that marker's data through
 * updateInfoWindowData and the returned view already shows its name, address and button label.
 */
package com.dormeria.feature.ride.creation.fragment.pointofinterest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.databinding.LayoutPointofinterestInfoWindowBinding

internal class PointOfInterestInfoWindowAdapter(
    private val context: Context,
    private val onShowInfoWindow: (Marker) -> Unit,
) : GoogleMap.InfoWindowAdapter {

    private val binding = LayoutPointofinterestInfoWindowBinding.inflate(LayoutInflater.from(context))

    /**
     * getInfoWindow never returns null here, so the map always uses that full view and this
     * contents hook is not used.
     */
    override fun getInfoContents(marker: Marker) = null

    override fun getInfoWindow(marker: Marker): View {
        onShowInfoWindow(marker)
        return binding.root
    }

    fun updateInfoWindowData(data: PointOfInterestInfoWindowData) {
        binding.bind(data)
    }

    private fun LayoutPointofinterestInfoWindowBinding.bind(data: PointOfInterestInfoWindowData) {
        poiInfoWindowLocationName.text = data.locationName
        poiInfoWindowLocationAddress.text = data.locationAddress
        // Departure labels the button as origin and Arrival as destination, both read from string
        // resources.
        poiInfoWindowButton.text = when (data.lounge) {
            Lounge.Departure -> context.getString(R.string.poi_info_window_button_origin)
            Lounge.Arrival -> context.getString(R.string.poi_info_window_button_destination)
        }
    }
}
