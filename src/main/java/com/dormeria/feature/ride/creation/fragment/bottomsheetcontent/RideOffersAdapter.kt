/*
 * Lists ride offers in a RecyclerView and reports taps through onOfferClicked as the offer's id
 * and tracking event. setOffers replaces the whole list, and each OfferItemViewHolder built in
 * onCreateViewHolder gets a lambda that forwards its clicked offer to that callback.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.ride.creation.databinding.LayoutBookingOfferItemBinding
import com.dormeria.feature.ride.creation.domain.RideOffer
import com.dormeria.lib.tracking.event.AnalyticsEvent

internal class RideOffersAdapter(
    private val onOfferClicked: (offerId: String, trackEvent: AnalyticsEvent?) -> Unit,
) : RecyclerView.Adapter<OfferItemViewHolder>() {

    private var offers: List<RideOffer> = emptyList()

    fun setOffers(newOffers: List<RideOffer>) {
        this.offers = newOffers
        // Every row is redrawn, since no per-item diff is computed.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferItemViewHolder {
        val view = LayoutBookingOfferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferItemViewHolder(view) { onOfferClicked(it.id, it.trackEvent) }
    }

    override fun onBindViewHolder(holder: OfferItemViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    override fun getItemCount(): Int = offers.size
}
