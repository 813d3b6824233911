/*
 * Shows the prebooking time selection bottom sheet and connects it to a
 * PrebookingTimeSelectionDelegate in both directions. The content's bind first attaches view
 * listeners that forward chip, text and button input to the delegate. It then registers the
 * delegate's streams, which render the chosen lounge, time, date, confirm state and warning. When
 * the delegate emits a show action, a Material time or date picker opens, and a confirmed value
 * returns to the delegate through timeSelected or dateSelected. Every stream is bound on the
 * caller's CompositeDisposable, so disposing it ends the bindings.
 */
package com.dormeria.feature.ride.creation.fragment.bottomsheetcontent

import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.creation.viewmodel.delegates.PrebookingTimeSelectionDelegate
import com.dormeria.lib.dynamic.bottom.sheet.BottomSheetContent
import com.dormeria.lib.dynamic.bottom.sheet.bind
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.fadeIn
import com.dormeria.utils.extensions.fadeOut
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible
import com.google.android.material.chip.ChipGroup
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import io.reactivex.disposables.CompositeDisposable
import java.time.Instant
import javax.inject.Inject

internal class PrebookingTimeSelectionBottomSheetContent @Inject constructor(
    private val viewModel: PrebookingTimeSelectionDelegate,
) : BottomSheetContent<RideCreationFragment> {
    override val layoutResource: Int = R.layout.content_prebooking_time_selection
    override val accessibilityHeader: TextRef =
        TextRef.stringRes(R.string.ride_creation_prebooking_time_selection_title)

    /**
     * Listeners are set before the streams, so chip checks made while rendering selectedLounge
     * also pass through the chip listener.
     */
    override fun bind(fragment: RideCreationFragment, view: View, disposables: CompositeDisposable) {
        view.bind(viewModel)
        viewModel.bind(fragment, view, disposables)
    }
}

internal fun View.bind(viewModel: PrebookingTimeSelectionDelegate) {
    findViewById<View>(R.id.confirmButton).setOnClickListener { viewModel.confirmClicked() }
    // Ids other than the two chips are ignored, including the no-selection id that ChipGroup
    // reports after clearCheck, so clearing leaves the delegate's lounge unchanged.
    findViewById<ChipGroup>(R.id.timePickerChipGroup).setOnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.arrivalChip -> viewModel.loungeSelected(Lounge.Arrival)
            R.id.departureChip -> viewModel.loungeSelected(Lounge.Departure)
        }
    }
    findViewById<View>(R.id.selectedTimeText).setOnClickListener { viewModel.timeClicked() }
    findViewById<View>(R.id.selectedDayText).setOnClickListener { viewModel.dateClicked() }
}

internal fun PrebookingTimeSelectionDelegate.bind(
    fragment: RideCreationFragment,
    view: View,
    disposables: CompositeDisposable,
) {
    val timePickerChipGroup: ChipGroup = view.findViewById(R.id.timePickerChipGroup)
    val selectedTimeTextView: TextView = view.findViewById(R.id.selectedTimeText)
    val selectedDayTextView: TextView = view.findViewById(R.id.selectedDayText)
    val confirmButton: View = view.findViewById(R.id.confirmButton)
    val warningTextView: TextView = view.findViewById(R.id.warningTextView)

    bind(selectedLounge, disposables) { lounge ->
        timePickerChipGroup.clearCheck()
        timePickerChipGroup.check(
            when (lounge) {
                Lounge.Arrival -> R.id.arrivalChip
                Lounge.Departure -> R.id.departureChip
            },
        )
    }
    bind(selectedTimeText, disposables) { selectedTimeTextView.setText(it) }
    bind(selectedDateText, disposables) { selectedDayTextView.setText(it) }
    bind(loungeSelectionVisible, disposables) { timePickerChipGroup.visible(it) }
    bind(isConfirmButtonEnabled, disposables) { confirmButton.isEnabled = it }
    // The warning comes wrapped in a holder so that "no warning" can be emitted as a null value.
    // Null fades the view out. Otherwise the text is set before the fade-in, so the view never
    // shows an old message.
    bind(invalidWarningText, disposables) { stringHolder ->
        val warningText = stringHolder.value
        if (warningText == null) {
            warningTextView.fadeOut()
        } else {
            warningTextView.setText(warningText)
            warningTextView.fadeIn()
        }
    }
    // Each emission builds a fresh picker seeded with the emitted hour and minute. The confirm
    // listener reads hour and minute from that same instance.
    bind(actionShowTimePicker, disposables) { initialTime ->
        val newFragmentInstance = MaterialTimePicker.Builder()
            .setTimeFormat(fragment.timeFormat)
            .setHour(initialTime.hour)
            .setMinute(initialTime.minute)
            .build()

        newFragmentInstance.addOnPositiveButtonClickListener {
            timeSelected(newFragmentInstance.hour, newFragmentInstance.minute)
        }

        // Shown in the fragment's child manager with no tag, so repeated emissions each open
        // another picker.
        newFragmentInstance.show(fragment.childFragmentManager, null)
    }
    // DateValidatorPointForward.now() disables days before today. The initial date is passed to
    // the picker as epoch milliseconds.
    bind(actionShowDatePicker, disposables) { initialDate ->
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(initialDate.toInstant().toEpochMilli())
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.now())
                    .build(),
            )
            .build()
        // MaterialDatePicker reports the confirmed day as UTC epoch milliseconds, which are turned
        // into an Instant for dateSelected.
        datePicker.addOnPositiveButtonClickListener { dateSelected(Instant.ofEpochMilli(it)) }
        datePicker.show(fragment.childFragmentManager, null)
    }
}

/**
 * Follows the device's 24-hour setting. requireContext throws if the fragment is not attached.
 */
private val Fragment.timeFormat: Int
    get() = if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
