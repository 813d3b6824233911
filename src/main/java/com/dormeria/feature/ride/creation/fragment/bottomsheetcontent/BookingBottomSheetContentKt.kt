/*
 * Connects the booking bottom sheet to BookingViewModel in both directions. The View extension
 * sends taps to tracking and then to the view model, while the view model extension pushes the
 * view model's streams into the sheet's views and turns its action streams into navigation, a
 * payment dialog or a maps intent. Both functions look up the same view ids, so the inflated
 * layout must contain all of them. The second function registers everything in the caller's
 * CompositeDisposable, so disposing that container ends these bindings and closes any open payment
 * dialog.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.api.models.ApiLocation
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.BookingViewModel
import com.dormeria.feature.ride.creation.widgets.CountdownButton
import com.dormeria.feature.ride.creation.widgets.itinerary.ItineraryView
import com.dormeria.feature.ride.creation.widgets.texts
import com.dormeria.lib.dynamic.bottom.sheet.bind
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.tracking.event.RideBooking
import com.dormeria.lib.tracking.track
import com.dormeria.textref.TextRef
import com.dormeria.ui.widgets.ProgressView
import com.dormeria.utils.focusForAccessibility
import com.dormeria.utils.setContentDescription
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.time.Duration

/**
 * Wires the sheet's tap handlers. Each handler sends its tracking event before calling the view
 * model, so the event is recorded even if the call then navigates away or fails.
 */
internal fun View.bind(
    fragment: RideCreationFragment,
    viewModel: BookingViewModel
) {
    findViewById<View>(R.id.bookButton).setOnClickListener {
        track(RideBooking.BookCtaTap)
        viewModel.onBookClicked(fragment)
    }

    findViewById<ItineraryView>(R.id.bookingItinerary).apply {
        onRouteToDestinationClicked = {
            track(RideBooking.FootpathDropoffMapCtaTap)
            viewModel.onRouteToDestinationClicked()
        }
        onRouteToPickupClicked = {
            track(RideBooking.FootpathPickupMapCtaTap)
            viewModel.onRouteToPickupClicked()
        }
        onPickupClicked = {
            track(RideBooking.PickupCtaTap)
            viewModel.onPickupStationClicked()
        }
        onDropoffClicked = {
            track(RideBooking.DropoffCtaTap)
            viewModel.onDropoffStationClicked()
        }
    }

    findViewById<View>(R.id.clickableFare).setOnClickListener {
        track(RideBooking.ChangePaymentCtaTap)
        viewModel.onPaymentMethodSelectorClicked()
    }

    findViewById<ProgressView>(R.id.progressView).apply {
        setOnCancelClicked { viewModel.onCancelClicked() }
    }
}

/**
 * Each bind call pairs a view model stream with a view update or fragment action and hands the
 * disposables container to the bind helper.
 */
internal fun BookingViewModel.bind(
    fragment: RideCreationFragment,
    disposables: CompositeDisposable,
    view: View
) {
    val bookingItinerary = view.findViewById<ItineraryView>(R.id.bookingItinerary)
    val fareTextView = view.findViewById<TextView>(R.id.fareTextView)
    val clickableFare = view.findViewById<View>(R.id.clickableFare)
    val bookButton = view.findViewById<CountdownButton>(R.id.bookButton)
    val progressView = view.findViewById<ProgressView>(R.id.progressView)
    val datePassengers = view.findViewById<TextView>(R.id.datePassengersTextView)

    bind(origin, disposables) { bookingItinerary.origin = it.value }
    bind(pickup, disposables) { bookingItinerary.pickup = it }
    bind(dropoff, disposables) { bookingItinerary.dropoff = it }
    bind(destination, disposables) { bookingItinerary.destination = it.value }

    // The pair is split into walking start and end locations, which are given to the maps intent
    // below.
    bind(actionGoogleMapsDirections, disposables) { (start, end) ->
        fragment.startWalkingNavigation(start, end)
    }

    // The title is a TextRef that is turned into a string here with the fragment's context, so
    // that text is built at navigation time.
    bind(actionNavigateToStationDetails, disposables) { (
        station,
        title,
        showPTSchedules,
        rideId
    ) ->
        fragment.navigator.navigateTo(
            Destination.Ride.Stations(
                station,
                title.resolve(fragment.requireContext()),
                rideId,
                showPTSchedules
            )
        )
    }

    bind(fare, disposables) {
        // The same fare text is used for the content description, so screen readers read the fare
        // on the tappable area.
        fareTextView.setText(it)
        clickableFare.setContentDescription(it)
    }

    // Shared by the payment dialog binding and the disposable below, so either one can close
    // whatever dialog is currently open.
    var paymentSelectionDialog: AlertDialog? = null

    // Dismisses an open payment selection dialog once the bindings are disposed
    disposables.add(object : Disposable {
        private var disposed = false
        override fun isDisposed(): Boolean = disposed
        override fun dispose() {
            paymentSelectionDialog?.dismiss()
            paymentSelectionDialog = null
            disposed = true
        }
    })

    bind(actionShowPaymentSelectionDialog, disposables) { items ->
        paymentSelectionDialog?.dismiss()
        // The previous dialog is dismissed first, so a repeated action leaves at most one payment
        // dialog on screen.
        paymentSelectionDialog = MaterialAlertDialogBuilder(fragment.requireContext()).apply {
            setTitle(TextRef.stringRes(R.string.payment_select_method).resolve(context))
            // The tapped index i selects items[i], which depends on texts(context) returning
            // labels in the same order as items.
            setItems(items.texts(context)) { _, i ->
                items[i].apply {
                    callback()
                    track(analyticsEvent)
                }
            }
            // The cancel event is tracked only when the dialog is cancelled, for example with back
            // or an outside tap, and not when an item is chosen.
            setOnCancelListener { track(RideBooking.ChangePaymentCancelTap) }
        }.show()
    }

    bind(paymentMethodSelectorVisible, disposables) {
        view.findViewById<View>(R.id.dropDownArrow).visible(it)
        clickableFare.visible(it)
    }

    bind(bookButtonCountdownValue, disposables) { value ->
        value.ifAbsent { bookButton.reset() }.ifPresent { timeFrame ->
            val total = Duration.between(timeFrame.start, timeFrame.endInclusive).seconds.toInt()
            val announcement = fragment.resources
                .getQuantityString(
                    R.plurals.accessibility_ride_offer_availability_announcement,
                    total,
                    total
                )
            bookButton.announceForAccessibility(announcement)
            bookButton.timeFrame = timeFrame
        }
    }

    bind(bookingDateAndPassengers, disposables) { datePassengers.setText(it) }

    bind(progressBarVisible, disposables) { progressView.visible(it) }
    bind(progressBarText, disposables) {
        progressView.setText(it)
        // Focus moves to the progress view on each text change so that accessibility services read
        // the new text.
        progressView.focusForAccessibility()
    }
    bind(progressBarCancelVisible, disposables) { progressView.setCancelVisible(it) }
}

private fun Fragment.startWalkingNavigation(from: ApiLocation, to: ApiLocation) {
    // Coordinates are joined as "lat,lng". For example, 52.5 and 13.4 give "52.5,13.4".
    val origin = "${from.lat},${from.lng}"
    val destination = "${to.lat},${to.lng}"
    val uri = Uri.parse(
        "https://www.google.com/maps/dir/?api=1&origin=$origin&destination=$destination&travelmode=walking"
    )
    // The URI is opened with ACTION_VIEW, so the system decides which installed app handles it.
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(intent)
}
