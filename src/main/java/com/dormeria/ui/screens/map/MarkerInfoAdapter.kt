/*
 * Supplies a custom map info window for markers whose tag holds MarkerInfoData, filling one shared
 * inflated layout with that data's title and subtitle. Markers with any other tag get null from
 * both callbacks, so the map falls back to its default window.
 */
package com.dormeria.ui.screens.map

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dormeria.databinding.LayoutInfoWindowRideBinding
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.ui.screens.ride.MarkerInfoData
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible

internal class MarkerInfoAdapter(val context: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * Inflated once per adapter and reused for every marker, so each bind overwrites whatever the
     * previous marker showed.
     */
    private val viewHolder = InfoViewHolder(LayoutInfoWindowRideBinding.inflate(LayoutInflater.from(context)))

    override fun getInfoWindow(marker: Marker): View? {
        val data = marker.tag
        // The marker's tag is the only data source; a tag of another type means no custom window.
        return if (data is MarkerInfoData) {
            if (Logger.isLoggable(Severity.DEBUG)) {
                Logger.logDebug(this, "Marker Info Window rendering")
            }
            viewHolder.bind(data)
            viewHolder.binding.root
        } else {
            null
        }
    }

    override fun getInfoContents(marker: Marker): View? = null

    internal class InfoViewHolder(val binding: LayoutInfoWindowRideBinding) {
        fun bind(data: MarkerInfoData) {
            binding.titleTextView.setText(data.title)
            binding.subtitleTextView.setText(data.subtitle)
            // Hides the background and blanks both minutes texts, so nothing from the layout or a
            // previous bind shows in this window.
            binding.infoBackground.visible(false)
            binding.infoMinutesLabelTextView.setText("")
            binding.infoMinutesTextView.setText("")
        }
    }
}
