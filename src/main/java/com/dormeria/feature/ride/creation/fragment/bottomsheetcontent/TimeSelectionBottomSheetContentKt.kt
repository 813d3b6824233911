/*
 * Wires the time-selection bottom sheet in both directions: View.bind forwards button taps to the
 * delegate, and TimeSelectionDelegate.bind pushes the delegate's state back into the same three
 * buttons. Both look the buttons up by the same ids, so they must be called on the same inflated
 * root view. The state bindings are handed the caller's CompositeDisposable, so the caller decides
 * when they end.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.TimeSelectionDelegate
import com.dormeria.feature.ride.creation.viewmodel.delegates.TimeSelectionType
import com.dormeria.lib.dynamic.bottom.sheet.bind
import com.dormeria.lib.tracking.track
import com.dormeria.lib.tracking.event.SetRoute
import com.dormeria.utils.extensions.visibleOrInvisible
import io.reactivex.disposables.CompositeDisposable

/**
 * Both the later button and the choose-time-and-date button call onPreBookingButtonClicked; only
 * the now and later taps send a tracking event before forwarding.
 */
internal fun View.bind(viewModel: TimeSelectionDelegate) {
    findViewById<View>(R.id.nowButton)
        .setOnClickListener {
            track(SetRoute.SetTimeNowCtaTap)
            viewModel.onAdHocConfirmed()
        }

    findViewById<View>(R.id.laterButton)
        .setOnClickListener {
            track(SetRoute.SetTimeLaterCtaTap)
            viewModel.onPreBookingButtonClicked()
        }

    findViewById<View>(R.id.chooseTimeAndDateButton)
        .setOnClickListener { viewModel.onPreBookingButtonClicked() }
}

/**
 * Updates the visibility and enabled state of the time selection buttons
 * according to what the view model says.
 */
internal fun TimeSelectionDelegate.bind(
    disposables: CompositeDisposable,
    rootView: View,
    fragment: RideCreationFragment
) {

    // The buttons are looked up once, outside the lambdas, so each emitted value reuses the same
    // view references.
    val nowButton = rootView.findViewById<View>(R.id.nowButton)
    val laterButton = rootView.findViewById<View>(R.id.laterButton)
    val timeAndDateButton = rootView.findViewById<View>(R.id.chooseTimeAndDateButton)

    // AdHocAndPreBook shows now and later, AdHocOnly shows only now, and PreBookOnly shows only
    // the time-and-date button; a type matching none of these passes false to all three.
    timeSelectionButtonsToShow.bind(disposables) { type ->
        nowButton.visibleOrInvisible(type == TimeSelectionType.AdHocAndPreBook || type == TimeSelectionType.AdHocOnly)
        laterButton.visibleOrInvisible(type == TimeSelectionType.AdHocAndPreBook)
        timeAndDateButton.visibleOrInvisible(type == TimeSelectionType.PreBookOnly)
    }

    // The enabled flag is applied to all three buttons alike, whether or not they are currently
    // visible.
    buttonsEnabled.bind(disposables) { enabled ->
        nowButton.isEnabled = enabled
        laterButton.isEnabled = enabled
        timeAndDateButton.isEnabled = enabled
    }
}
