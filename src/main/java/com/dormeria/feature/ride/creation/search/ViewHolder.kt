/*
 * Renders the rows of a ride search results list and turns taps on them into view-model calls and
 * tracking events. A sealed base has one holder per SearchResult subtype, and each holder gets its
 * SearchViewModel and a Lounge when it is built. The Lounge picks the variant of every tracked
 * event: Departure sends the Origin event and Arrival sends the Dest event. Place rows toggle
 * favourites: removing one calls the view model at once, but adding one opens a text dialog and
 * calls the view model only after a name is confirmed. Station rows hide the favourite action and
 * report a location instead of a place id.
 */
package com.dormeria.feature.ride.creation.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.databinding.LayoutSearchChooseOnMapBinding
import com.dormeria.feature.ride.creation.databinding.LayoutSearchItemBinding
import com.dormeria.lib.tracking.track
import com.dormeria.lib.tracking.event.SetRoute
import com.dormeria.textref.TextRef
import com.dormeria.ui.widgets.showGenericInputTextDialog
import com.dormeria.utils.extensions.visible

internal sealed class ViewHolder<out I : SearchResult>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: @UnsafeVariance I)

    class Place(
        private val binding: LayoutSearchItemBinding,
        private val viewModel: SearchViewModel,
        private val lounge: Lounge
    ) : ViewHolder<SearchResult.Places>(binding.root) {

        // Every view property and listener is set again on each call, and the listeners capture
        // this item. A reused holder therefore always acts on the item it was last bound to.
        override fun bind(item: SearchResult.Places) {
            binding.mainTextView.text = item.mainText
            binding.subTextView.text = item.subText
            binding.iconImageView.setImageResource(R.drawable.ic_location_on)

            val actionImageView = binding.actionImageView

            // The icon and the accessibility text both follow item.favorite. A filled star means
            // the place is already a favourite, so its description announces removal.
            actionImageView.setImageResource(if (item.favorite) R.drawable.ic_star_on else R.drawable.ic_star_border)
            actionImageView.contentDescription = actionImageView.context.getString(
                if (item.favorite) {
                    R.string.trip_search_accessibility_remove_fav_content_description
                } else {
                    R.string.trip_search_accessibility_add_fav_content_description
                }
            )
            // For a favourite, one tap tracks the no-fav event and removes the favourite by
            // placeId with no confirmation. For any other place, it tracks the fav-icon event and
            // waits on the dialog.
            actionImageView.setOnClickListener {
                if (item.favorite) {
                    trackNoFavIconTap()
                    viewModel.onFavoriteRemoved(item.placeId)
                } else {
                    trackFavIconTap()
                    showSaveFavoriteDialog(itemView.context, item)
                }
            }

            binding.container.setOnClickListener {
                trackListItemTap()
                // Tapping a favourite row sends two events, list item then favourite item, before
                // the selection reaches the view model.
                if (item.favorite) trackFavItemTap()
                viewModel.onPlaceSelected(item.placeId)
            }
        }

        // Each tracking helper below matches on lounge with an exhaustive when, so a new Lounge
        // value will not compile until every helper maps it.
        private fun trackFavItemTap() = track(
            when (lounge) {
                Lounge.Departure -> SetRoute.OriginFormFavItemTap
                Lounge.Arrival -> SetRoute.DestFormFavItemTap
            }
        )

        private fun trackListItemTap() = track(
            when (lounge) {
                Lounge.Departure -> SetRoute.OriginFormListItemTap
                Lounge.Arrival -> SetRoute.DestFormListItemTap
            }
        )

        private fun trackFavIconTap() = track(
            when (lounge) {
                Lounge.Departure -> SetRoute.OriginFormFavIconTap
                Lounge.Arrival -> SetRoute.DestFormFavIconTap
            }
        )

        private fun trackNoFavIconTap() = track(
            when (lounge) {
                Lounge.Departure -> SetRoute.OriginFormNoFavIconTap
                Lounge.Arrival -> SetRoute.DestFormNoFavIconTap
            }
        )

        private fun trackFavSaveTap() = track(
            when (lounge) {
                Lounge.Departure -> SetRoute.OriginFormFavSaveTap
                Lounge.Arrival -> SetRoute.DestFormFavSaveTap
            }
        )

        private fun trackFavCancelTap() = track(
            when (lounge) {
                Lounge.Departure -> SetRoute.OriginFormFavCancelTap
                Lounge.Arrival -> SetRoute.DestFormFavCancelTap
            }
        )

        // The dialog starts with mainText as its text. On confirm, the user's text becomes the
        // name, mainText becomes the address, subText becomes fullAddress and placeId becomes
        // googlePlaceId. The save event is tracked before onFavoriteAdded. Cancel only tracks and
        // leaves the view model untouched.
        private fun showSaveFavoriteDialog(context: Context, item: SearchResult.Places) {
            context.showGenericInputTextDialog(
                initialText = TextRef.string(item.mainText.toString()),
                title = TextRef.stringRes(R.string.trip_search_add_favourite_hint),
                message = TextRef.stringRes(R.string.trip_search_add_favourite),
                onTextConfirmed = { favoriteName ->
                    val favoriteAddress = AddressFavorite(
                        name = favoriteName,
                        address = item.mainText.toString(),
                        fullAddress = item.subText.toString(),
                        googlePlaceId = item.placeId
                    )
                    trackFavSaveTap()
                    viewModel.onFavoriteAdded(favoriteAddress)
                },
                onCanceled = { trackFavCancelTap() },
                okText = TextRef.stringRes(R.string.common_save)
            )
        }
    }

    class ChooseOnMap(
        binding: LayoutSearchChooseOnMapBinding,
        private val viewModel: SearchViewModel,
        private val lounge: Lounge
    ) : ViewHolder<SearchResult.ChooseOnMap>(binding.root) {

        /**
         * The item carries nothing this row shows, so bind only attaches the click handler. The
         * handler tracks the tap and then asks the view model to open map selection.
         */
        override fun bind(item: SearchResult.ChooseOnMap) {
            itemView.setOnClickListener {
                track(
                    when (lounge) {
                        Lounge.Departure -> SetRoute.OriginFormChooseMapTap
                        Lounge.Arrival -> SetRoute.DestFormChooseMapTap
                    }
                )
                viewModel.onChooseOnMapClicked()
            }
        }
    }

    class Station(
        private val binding: LayoutSearchItemBinding,
        private val viewModel: SearchViewModel,
        private val lounge: Lounge
    ) : ViewHolder<SearchResult.Station>(binding.root) {

        override fun bind(item: SearchResult.Station) {
            binding.mainTextView.text = item.mainText
            binding.subTextView.text = item.subText
            binding.iconImageView.setImageResource(R.drawable.ic_location_on)
            val actionImageView = binding.actionImageView
            // Station rows reuse the search item layout but hide its favourite action.
            actionImageView.visible(false)
            // The same list-item event as a place row is tracked, but the selection sends
            // item.location rather than an id.
            binding.container.setOnClickListener {
                track(
                    when (lounge) {
                        Lounge.Departure -> SetRoute.OriginFormListItemTap
                        Lounge.Arrival -> SetRoute.DestFormListItemTap
                    }
                )
                viewModel.onStationSelected(item.location)
            }
        }
    }
}
