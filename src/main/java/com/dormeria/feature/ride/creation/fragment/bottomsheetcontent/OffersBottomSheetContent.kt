/*
 * Bottom sheet content that lists ride offers and shows the progress and info state of the offer
 * search. Inside bind, click wiring comes first, then each RideOfferDelegate stream is subscribed
 * into the disposables that the sheet supplies. Clicks flow from RideOffersAdapter through an
 * optional tracking event to viewModel.onOfferClicked. The state flows back from the delegate's
 * streams to the list adapter, the header texts and the ProgressView. The single rideOffersAdapter
 * instance lives as long as this object and is reattached whenever the view is bound again.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.RideOfferDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.lib.dynamic.bottom.sheet.bind
import com.dormeria.lib.tracking.track
import com.dormeria.textref.TextRef
import com.dormeria.ui.widgets.ProgressView
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.focusForAccessibility
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class OffersBottomSheetContent @Inject constructor(
    private val viewModel: RideOfferDelegate
) : BottomSheetContent<RideCreationFragment> {
    override val layoutResource = R.layout.content_offers
    override val accessibilityHeader: TextRef = TextRef.stringRes(R.string.ride_creation_offers_title)
    /**
     * The adapter reports the clicked offer id together with an optional tracking event. The event
     * is sent only when it is not null, and the delegate is told about the click in every case.
     */
    private val rideOffersAdapter = RideOffersAdapter { id, event ->
        event?.let { track(it) }
        viewModel.onOfferClicked(id)
    }

    /**
     * Listeners and the adapter are attached before any stream is subscribed, so an emission that
     * arrives at once already finds the adapter in place.
     */
    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        view.bind()
        viewModel.bind(disposables, view)
    }

    /**
     * This private extension deliberately has the same name as the library's bind. Inside the
     * class, view.bind() resolves to this member and not to the stream binding.
     */
    private fun View.bind() {
        findViewById<RecyclerView>(R.id.offersRecyclerView).adapter = rideOffersAdapter
        findViewById<ProgressView>(R.id.progressView).setOnCancelClicked { viewModel.onCancelClicked() }
    }

    /**
     * The views are looked up once, before subscribing, so each emission only updates a view it
     * already holds. The one exception is infoIcon, which is looked up again on every emission.
     */
    private fun RideOfferDelegate.bind(disposables: CompositeDisposable, view: View) {
        val progressView = view.findViewById<ProgressView>(R.id.progressView)
        val connectionsNumTextView = view.findViewById<TextView>(R.id.connectionsNumTextView)
        val connectionSubtitleTextView = view.findViewById<TextView>(R.id.connectionSubtitleTextView)
        val publicTransportOnlyInfoIcon = view.findViewById<View>(R.id.publicTransportOnlyInfoIcon)
        val publicTransportOnlyInfoTextView = view.findViewById<TextView>(R.id.publicTransportOnlyInfoText)

        rideOffers.bind(disposables) { rideOffersAdapter.setOffers(it) }
        isInfoIconVisible.bind(disposables) { view.findViewById<View>(R.id.infoIcon).visible(it) }
        connectionsNumberText.bind(disposables) { connectionsNumTextView.setText(it) }
        connectionSubtitleText.bind(disposables) { connectionSubtitleTextView.setText(it) }
        progressBarVisible.bind(disposables) { progressView.visible(it) }
        // Focus is moved to the progress view each time its text changes, so accessibility
        // services read out the new progress message.
        progressBarText.bind(disposables) {
            progressView.setText(it)
            progressView.focusForAccessibility()
        }
        progressBarCancelVisible.bind(disposables) { progressView.setCancelVisible(it) }
        // One flag drives both the icon and its text, so the two are always shown or hidden
        // together. The text's content comes from a separate stream.
        showPublicTransportOnlyInfo.bind(disposables) {
            publicTransportOnlyInfoIcon.visible(it)
            publicTransportOnlyInfoTextView.visible(it)
        }
        publicTransportOnlyInfoText.bind(disposables) { publicTransportOnlyInfoTextView.setText(it) }
    }
}
