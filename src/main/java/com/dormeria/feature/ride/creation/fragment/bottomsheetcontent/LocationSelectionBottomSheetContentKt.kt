/*
 * Wires the location selection layout to a LocationSelectionDelegate in two steps. View.bind
 * installs click handlers that record a tracking event matching the lounge and then call the
 * delegate, either to confirm or to open search. The delegate extension ties each of its streams
 * to one view property: text, enabled state, colour and confirm availability. It handles a search
 * request by opening SearchFragment through the fragment's navigator, and every subscription goes
 * into the given disposables, so clearing them stops all updates.
 */
@file:JvmName("LocationSelectionBottomSheetContentKt")

package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.domain.ride.models.Lounge.Arrival
import com.dormeria.domain.ride.models.Lounge.Departure
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.search.SearchFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.LocationSelectionDelegate
import com.dormeria.lib.dynamic.bottom.sheet.bind as bindContent
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.lib.tracking.event.SetRoute
import com.dormeria.lib.tracking.track
import io.reactivex.disposables.CompositeDisposable

internal fun View.bind(viewModel: LocationSelectionDelegate, lounge: Lounge) {
    findViewById<View>(R.id.confirmButton).setOnClickListener {
        when (lounge) {
            Departure -> SetRoute.OriginNextCtaTap
            Arrival -> SetRoute.DestinationNextCtaTap
        }.also { track(it) }

        viewModel.onLocationConfirmed()
    }
    findViewById<View>(R.id.locationTextView).setOnClickListener {
        when (lounge) {
            Departure -> SetRoute.OriginFormTap
            Arrival -> SetRoute.DestinationFormTap
        }.also { track(it) }

        viewModel.onSearchClicked()
    }
}

internal fun LocationSelectionDelegate.bind(disposables: CompositeDisposable, view: View, fragment: RideCreationFragment) {
    val locationTextView = view.findViewById<TextView>(R.id.locationTextView)
    val confirmButton = view.findViewById<View>(R.id.confirmButton)

    locationText
        .bindContent(disposables) { stringRef -> locationTextView.text = stringRef.resolve(view.context) }
    locationSelectionEnabled
        .bindContent(disposables) { locationTextView.isEnabled = it }
    locationTextColor
        .bindContent(disposables) {
            // The stream emits a colour resource id, resolved here against the view's resources
            // with no theme.
            val color = ResourcesCompat.getColor(view.resources, it, null)
            locationTextView.setTextColor(color)
        }
    confirmButtonEnabled
        .bindContent(disposables) { confirmButton.isEnabled = it }
    // Every emission navigates, so a repeated args value opens another SearchFragment; the
    // RideCreationFragment is handed to newInstance along with the product id and lounge.
    actionStartSearch
        .bindContent(disposables) { args ->
            SearchFragment
                .newInstance(args.productId, args.lounge, fragment)
                .also { fragment.getNavigator().navigateTo(it) }
        }
}
