/*
 * Bottom sheet content for the ride options: origin, destination, departure time, passengers and
 * an extra-space switch. It first uses initView to set up parts that are read only once. After
 * that, bind connects user input to OptionsDelegate and subscribes the view to the delegate's text
 * and state streams. Every tap sends a tracking event before it calls the matching delegate
 * method. Editing passengers leaves this sheet. It registers a fragment result listener, then
 * navigates to the passenger options screen, and the list returned there is handed back through
 * onPassengersUpdated.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.setFragmentResultListener
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.OptionsDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.lib.dynamic.bottom.sheet.bind
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.lib.passenger.options.createPassengerOptionsNewRideFragment
import com.dormeria.lib.tracking.event.RideOptions
import com.dormeria.lib.tracking.track
import com.dormeria.textref.TextRef
import com.dormeria.utils.changeAccessibilityClickActionCallout
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.setContentDescription
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class OptionsBottomSheetContent @Inject constructor(
    private val viewModel: OptionsDelegate
) : BottomSheetContent<RideCreationFragment> {
    override val layoutResource = R.layout.content_options
    override val accessibilityHeader = TextRef.stringRes(R.string.ride_options_title_accessibility_announcement)

    /**
     * Whether the extra-space group is visible is read once, when the view is created, not
     * observed, so later changes in the delegate do not show or hide it.
     */
    override fun initView(fragment: RideCreationFragment, view: View) {
        view.apply {
            findViewById<View>(R.id.extraSpaceGroup).visible(viewModel.getExtraSpaceVisible())
            findViewById<View>(R.id.passengersTextView).changeAccessibilityClickActionCallout(
                context.getString(R.string.accessibility_ride_options_number_of_passengers_click_action)
            )
        }
    }

    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        view.bind(viewModel)
        viewModel.bind(fragment, disposables, view)
    }
}

/**
 * Each click handler sends its tracking event first and only then calls the delegate. Moving the
 * track call after the delegate call would change the order in which events are recorded.
 */
@Suppress("LongMethod")
internal fun View.bind(viewModel: OptionsDelegate) {
    findViewById<View>(R.id.originTextView).setOnClickListener {
        track(RideOptions.OriginCtaTap)
        viewModel.onOriginClicked()
    }
    findViewById<View>(R.id.destinationTextView).setOnClickListener {
        track(RideOptions.DestinationCtaTap)
        viewModel.onDestinationClicked()
    }
    findViewById<View>(R.id.timeTextView).setOnClickListener {
        track(RideOptions.DepartureCtaTap)
        viewModel.onTimeClicked()
    }
    findViewById<View>(R.id.passengersTextView).setOnClickListener {
        track(RideOptions.PassengerCtaTap)
        viewModel.onPassengersClicked()
    }
    // This listener also runs when extraSpaceChecked sets isChecked from the delegate and the
    // value actually changes. In that case a toggle event is tracked and onExtraSpaceChanged is
    // called again with the value the delegate already holds.
    findViewById<SwitchCompat>(R.id.extraSpaceSwitch).setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            track(RideOptions.MoreOptionsToggleOn)
        } else {
            track(RideOptions.MoreOptionsToggleOff)
        }
        viewModel.onExtraSpaceChanged(isChecked)
    }
    findViewById<View>(R.id.confirmButton).setOnClickListener {
        track(RideOptions.NextCtaTap)
        viewModel.onConfirmClicked()
    }
}

/**
 * The views are looked up once, outside the lambdas. Each stream then writes both the visible text
 * and the content description, so TalkBack reads the same value that is on screen.
 */
@Suppress("LongMethod", "NestedBlockDepth")
internal fun OptionsDelegate.bind(
    fragment: RideCreationFragment,
    disposables: CompositeDisposable,
    view: View,
) {
    val originTextView = view.findViewById<TextView>(R.id.originTextView)
    val destinationTextView = view.findViewById<TextView>(R.id.destinationTextView)
    val timeTextView = view.findViewById<TextView>(R.id.timeTextView)
    val passengersTextView = view.findViewById<TextView>(R.id.passengersTextView)
    val passengersIconImageView = view.findViewById<ImageView>(R.id.passengersIconImageView)
    val extraSpaceSwitch = view.findViewById<SwitchCompat>(R.id.extraSpaceSwitch)

    originText.bind(disposables) {
        originTextView.text = it
        // For origin and destination, the spoken description wraps the plain location in a
        // template string, so it differs from the displayed text.
        originTextView.setContentDescription(
            TextRef.stringRes(R.string.accessibility_ride_options_bottom_sheet_origin_location, it),
        )
    }
    destinationText.bind(disposables) {
        destinationTextView.text = it
        destinationTextView.setContentDescription(
            TextRef.stringRes(R.string.accessibility_ride_options_bottom_sheet_destination_location, it),
        )
    }
    // Time and passenger texts arrive as TextRef and must be resolved with a Context before they
    // are assigned. Origin and destination are assigned directly.
    timeText.bind(disposables) {
        val time = it.resolve(view.context)
        timeTextView.text = time
        timeTextView.contentDescription = time
    }
    passengersText.bind(disposables) {
        val passengersText = it.resolve(view.context)
        passengersTextView.text = passengersText
        passengersTextView.contentDescription = passengersText
    }
    showMultiplePassengersIcon.bind(disposables) {
        // The group icon is used when the flag is true and the single-person icon otherwise.
        val iconRes = if (it) R.drawable.ic_group else R.drawable.ic_person
        passengersIconImageView.setImageResource(iconRes)
    }
    extraSpaceChecked.bind(disposables) {
        extraSpaceSwitch.isChecked = it
    }
    actionEditPassengers.bind(disposables) {
        val intent = createPassengerOptionsNewRideFragment(it.passengers, it.constraints)
        // The listener is registered before navigating, so the result is caught when the passenger
        // screen posts it. Registering again under the same key replaces the earlier listener
        // instead of adding a second one.
        fragment.setFragmentResultListener("passenger-options-bundle") { _, bundle ->
            when (val passengers = bundle.getSerializable("passenger-options-passengers")) {
                is List<*> -> onPassengersUpdated(passengers.filterIsInstance<Passenger>())
                else -> if (Logger.isLoggable(Severity.ERROR)) {
                    Logger.logError(TAG, "Invalid type in bundle: ${passengers?.javaClass?.name}", null)
                }
            }
        }
        fragment.getNavigator().navigateTo(intent)
    }
}

/**
 * The log tag, which is used only for the invalid bundle error.
 */
private const val TAG = "OptionsBottomSheetContent"
