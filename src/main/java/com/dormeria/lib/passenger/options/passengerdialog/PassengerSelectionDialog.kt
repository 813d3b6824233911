/*
 * Shows a passenger-selection dialog: a pager for choosing a passenger type, a list of option
 * toggles, and name fields that can be shown or hidden. When the user confirms, it posts the
 * current Passenger as a fragment result. newInstance stores the arguments and ride type.
 * onCreateDialog inflates the binding and builds the dialog. onViewCreated wires the adapters and
 * listeners, then binds the view model's streams, which fill passengerItems and currentPassenger.
 * The page callback and the confirm button read those two fields. Each user action also fires a
 * tracking event, chosen by the pairing of ride type with Add or Edit.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.lib.passenger.options.R
import com.dormeria.lib.passenger.options.RideType
import com.dormeria.lib.passenger.options.databinding.DialogPassengerSelectionBinding
import com.dormeria.lib.passenger.options.passengerdialog.Item.PassengerOption.Bahncard
import com.dormeria.lib.passenger.options.passengerdialog.Item.PassengerOption.Bluebadge
import com.dormeria.lib.passenger.options.passengerdialog.Item.PassengerOption.PublicTransportTicket
import com.dormeria.lib.passenger.options.passengerdialog.Item.PassengerOption.Walker
import com.dormeria.lib.passenger.options.passengerdialog.Item.PassengerOption.Wheelchair
import com.dormeria.lib.passenger.options.passengerdialog.options.OptionItemsAdapter
import com.dormeria.lib.passenger.options.passengerdialog.passengers.PassengerItemsAdapter
import com.dormeria.lib.tracking.event.PassengerAddOptions
import com.dormeria.lib.tracking.event.PassengerEditOptions
import com.dormeria.lib.tracking.event.RideAdditionalPassenger
import com.dormeria.lib.tracking.track
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.onTextChanged
import com.dormeria.utils.extensions.visible

class PassengerSelectionDialog : DialogFragment() {

    companion object {
        /**
         * A caller listens for a fragment result under RESULT_BUNDLE_KEY and reads the chosen
         * Passenger from that bundle under RESULT_PASSENGER_KEY.
         */
        const val RESULT_BUNDLE_KEY = "passenger-selection-bundle"
        const val RESULT_PASSENGER_KEY = "passenger-selection-passenger"

        /**
         * Create the dialog through this function so both delegated properties are set before any
         * lifecycle callback or lazy initializer reads them.
         */
        fun newInstance(
            arguments: PassengerDialogArguments,
            type: RideType,
        ): DialogFragment {
            val dialog = PassengerSelectionDialog()
            dialog.passengerSelectionArg = arguments
            dialog.rideType = type
            return dialog
        }
    }

    /**
     * Set in onCreateDialog and cleared in onDestroyView; the binding getter below throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: DialogPassengerSelectionBinding? = null
    private var passengerSelectionArg: PassengerDialogArguments by FragmentArgumentDelegate()
    private var rideType: RideType by FragmentArgumentDelegate()

    /**
     * Built on first access, which is the first bind or listener call in onViewCreated.
     * ViewModelProvider scopes it to this fragment, so the factory and its arguments are used only
     * when no instance exists yet.
     */
    private val viewModel: PassengerSelectionViewModel by lazy {
        ViewModelProvider(
            this,
            PassengerSelectionViewModelFactory(passengerSelectionArg)
        ).get(PassengerSelectionViewModel::class.java)
    }

    /**
     * Assigned only by the currentSelection binding; if confirm is pressed before that stream has
     * emitted, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var currentPassenger: Passenger
    /**
     * The latest list from the view model; the page callback indexes it by pager position, so it
     * must match what the adapter currently shows.
     */
    private lateinit var passengerItems: List<Item.Passenger>
    private val passengerAdapter: PassengerItemsAdapter by lazy { PassengerItemsAdapter() }

    /**
     * Each toggle is first tracked under the event family for the ride type and Add/Edit pairing,
     * then forwarded to the view model, which owns the option state.
     */
    private val optionsAdapter: OptionItemsAdapter by lazy {
        OptionItemsAdapter { item, checked ->
            when {
                rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Add -> trackAdditionalPassengerAddOptions(item, checked)
                rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Edit -> trackAdditionalPassengerEditOptions(item, checked)
                rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Add -> trackPassengerAddOptions(item, checked)
                rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Edit -> trackPassengerEditOptions(item, checked)
            }

            viewModel.onPassengerOptionClicked(item, checked)
        }
    }

    private val binding get() = _binding!!

    /**
     * As a when expression this must be exhaustive, so Add and Edit are the only argument kinds it
     * has to handle.
     */
    private val dialogTitle
        get() = when (passengerSelectionArg) {
            is PassengerDialogArguments.Add -> getString(R.string.ride_options_add_passenger)
            is PassengerDialogArguments.Edit -> getString(R.string.ride_options_edit_passenger)
        }

    /**
     * The dialog from super is discarded; the Material builder supplies the dialog, and the
     * inflated binding root becomes its content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        _binding = DialogPassengerSelectionBinding.inflate(layoutInflater)

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(dialogTitle)
            .setView(binding.root)
            .setPositiveButton(R.string.common_confirm) { _, _ ->
                val bundle = bundleOf(
                    RESULT_PASSENGER_KEY to currentPassenger,
                )

                // The result goes out before the tracking event. Cancel posts nothing, so a result
                // listener fires only on confirm.
                setFragmentResult(
                    RESULT_BUNDLE_KEY,
                    bundle,
                )
                when {
                    rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Add -> track(RideAdditionalPassenger.AddViewConfirm)
                    rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Edit -> track(RideAdditionalPassenger.EditViewConfirm)
                    rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Add -> track(PassengerAddOptions.PassengerAddConfirmCtaTap)
                    rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Edit -> track(PassengerEditOptions.PassengerEditConfirmCtaTap)
                }
            }
            .setNegativeButton(R.string.common_cancel) { _, _ ->
                when {
                    rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Add -> track(RideAdditionalPassenger.AddViewCancel)
                    rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Edit -> track(RideAdditionalPassenger.EditViewCancel)
                    rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Add -> track(PassengerAddOptions.PassengerAddCancelCtaTap)
                    rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Edit -> track(PassengerEditOptions.PassengerEditCancelCtaTap)
                }
            }
            .create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the root inflated in onCreateDialog, which the DialogFragment runs before
        // onCreateView, so the binding is already set here.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference so the view hierarchy is not held once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.optionsRecyclerView.adapter = optionsAdapter
        // With no animator, option list updates appear at once instead of animating.
        binding.optionsRecyclerView.itemAnimator = null

        binding.passengerPager.adapter = passengerAdapter
        binding.passengerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The view model is told about the new position first; the tracking and accessibility
            // text below use this fragment's copy of passengerItems.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                viewModel.onPassengerClicked(position)
                when {
                    rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Add -> {
                        // The type is recognised by comparing its resolved title with the
                        // localized adult, child and infant strings; a title that matches none of
                        // them sends no event.
                        when (passengerItems[position].title.resolve(requireContext())) {
                            getString(R.string.ride_options_adult) -> track(RideAdditionalPassenger.AddViewAdult)
                            getString(R.string.ride_options_children) -> track(RideAdditionalPassenger.AddViewChild)
                            getString(R.string.ride_options_infant) -> track(RideAdditionalPassenger.AddViewInfant)
                        }
                    }
                    rideType is RideType.Existing && passengerSelectionArg is PassengerDialogArguments.Edit -> {
                        when (passengerItems[position].title.resolve(requireContext())) {
                            getString(R.string.ride_options_adult) -> track(RideAdditionalPassenger.EditViewAdult)
                            getString(R.string.ride_options_children) -> track(RideAdditionalPassenger.EditViewChild)
                            getString(R.string.ride_options_infant) -> track(RideAdditionalPassenger.EditViewInfant)
                        }
                    }
                    rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Add -> {
                        when (passengerItems[position].title.resolve(requireContext())) {
                            getString(R.string.ride_options_adult) -> track(PassengerAddOptions.PassengerAddAdultCtaTap)
                            getString(R.string.ride_options_children) -> track(PassengerAddOptions.PassengerAddChildCtaTap)
                            getString(R.string.ride_options_infant) -> track(PassengerAddOptions.PassengerAddInfantCtaTap)
                        }
                    }
                    rideType is RideType.New && passengerSelectionArg is PassengerDialogArguments.Edit -> {
                        when (passengerItems[position].title.resolve(requireContext())) {
                            getString(R.string.ride_options_adult) -> track(PassengerEditOptions.PassengerEditAdultCtaTap)
                            getString(R.string.ride_options_children) -> track(PassengerEditOptions.PassengerEditChildCtaTap)
                            getString(R.string.ride_options_infant) -> track(PassengerEditOptions.PassengerEditInfantCtaTap)
                        }
                    }
                }

                // Both arrow buttons get a content description built from the currently selected
                // type's title, so screen readers announce the new type after each page change.
                binding.passengerPagerLeft.contentDescription = getString(
                    R.string.accessibility_ride_options_passenger_selection_previous_type,
                    passengerItems[position].title.resolve(requireContext())
                )
                binding.passengerPagerRight.contentDescription = getString(
                    R.string.accessibility_ride_options_passenger_selection_next_type,
                    passengerItems[position].title.resolve(requireContext())
                )
            }
        })

        binding.passengerPagerLeft.setOnClickListener {
            // Wraps around the ends: with 3 items at position 0, newPosition is -1, so the pager
            // moves to 2.
            val newPosition = binding.passengerPager.currentItem - 1
            // wrap around adapter boundaries
            val adjustedPosition = if (newPosition < 0) {
                passengerAdapter.itemCount - 1
            } else {
                newPosition
            }
            // Setting currentItem fires onPageSelected, which does the view model update and the
            // tracking.
            binding.passengerPager.currentItem = adjustedPosition
        }

        binding.passengerPagerRight.setOnClickListener {
            // Wraps around the ends: with 3 items at position 2, newPosition is 3, which is not
            // below itemCount, so the pager moves to 0.
            val newPosition = binding.passengerPager.currentItem + 1
            // wrap around adapter boundaries
            val adjustedPosition = if (newPosition >= passengerAdapter.itemCount) {
                0
            } else {
                newPosition
            }
            binding.passengerPager.currentItem = adjustedPosition
        }

        // Every text change is sent to the view model as a plain String. The view model's
        // firstName and lastName streams write text back into these same fields.
        binding.firstNameInputField.onTextChanged { viewModel.onFirstNameEntered(it.toString()) }
        binding.lastNameInputField.onTextChanged { viewModel.onLastNameEntered(it.toString()) }

        // Runs after the adapters and listeners are attached, so the first emissions find the
        // pager and list ready.
        viewModel.bindViewModel()
    }

    /**
     * Declared as an extension so the view model's streams read without a prefix;
     * this@PassengerSelectionDialog marks the fragment's own fields that share those names.
     */
    private fun PassengerSelectionViewModel.bindViewModel() {
        bind(this.passengerItems.toObservable()) { newPassengerItems ->
            this@PassengerSelectionDialog.passengerItems = newPassengerItems
            passengerAdapter.update(newPassengerItems)
            // The emitted list must contain a selected item: indexOfFirst returns -1 when none is
            // selected, and the indexing below would then throw.
            val newPosition = newPassengerItems.indexOfFirst { it.selected }
            // Jumps without animation. If the position changes, onPageSelected fires and reports
            // it back to the view model.
            binding.passengerPager.setCurrentItem(newPosition, false)

            binding.passengerPagerLeft.contentDescription = getString(
                R.string.accessibility_ride_options_passenger_selection_previous_type,
                newPassengerItems[newPosition].title.resolve(requireContext())
            )
            binding.passengerPagerRight.contentDescription = getString(
                R.string.accessibility_ride_options_passenger_selection_next_type,
                newPassengerItems[newPosition].title.resolve(requireContext())
            )
        }
        bind(this.optionItems.toObservable()) { optionsAdapter.update(it) }
        bind(this.nameInputFieldsVisible) { binding.nameInputGroup.visible(it) }
        bind(this.firstName.toObservable()) { binding.firstNameInputField.setText(it) }
        bind(this.lastName.toObservable()) { binding.lastNameInputField.setText(it) }
        // Enables or disables the positive button. The dialog must already exist and be an
        // AlertDialog, which onCreateDialog guarantees.
        bind(this.confirmEnabled) {
            (requireDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = it
        }
        // Keeps the passenger that confirm will post up to date.
        bind(this.currentSelection) { this@PassengerSelectionDialog.currentPassenger = it }
    }

    /**
     * Turns an option type and its new checked state into an on or off event. Each of the five
     * option types has its own pair of events, so adding a type means adding a branch to each of
     * the four helpers.
     */
    private fun trackPassengerAddOptions(item: Item.Option, checked: Boolean) {
        when (item.type) {
            PublicTransportTicket -> if (checked) track(PassengerAddOptions.PassengerAddTicketToggleOn) else track(PassengerAddOptions.PassengerAddTicketToggleOff)
            Bluebadge -> if (checked) track(PassengerAddOptions.PassengerAddBadgeToggleOn) else track(PassengerAddOptions.PassengerAddBadgeToggleOff)
            Wheelchair -> if (checked) track(PassengerAddOptions.PassengerAddWheelToggleOn) else track(PassengerAddOptions.PassengerAddWheelToggleOff)
            Bahncard -> if (checked) track(PassengerAddOptions.PassengerAddBahncardToggleOn) else track(PassengerAddOptions.PassengerAddBahncardToggleOff)
            Walker -> if (checked) track(PassengerAddOptions.PassengerAddWalkerToggleOn) else track(PassengerAddOptions.PassengerAddWalkerToggleOff)
        }
    }

    private fun trackPassengerEditOptions(item: Item.Option, checked: Boolean) {
        when (item.type) {
            PublicTransportTicket -> if (checked) track(PassengerEditOptions.PassengerEditTicketToggleOn) else track(PassengerEditOptions.PassengerEditTicketToggleOff)
            Bluebadge -> if (checked) track(PassengerEditOptions.PassengerEditBadgeToggleOn) else track(PassengerEditOptions.PassengerEditBadgeToggleOff)
            Wheelchair -> if (checked) track(PassengerEditOptions.PassengerEditWheelToggleOn) else track(PassengerEditOptions.PassengerEditWheelToggleOff)
            Bahncard -> if (checked) track(PassengerEditOptions.PassengerEditBahncardToggleOn) else track(PassengerEditOptions.PassengerEditBahncardToggleOff)
            Walker -> if (checked) track(PassengerEditOptions.PassengerEditWalkerToggleOn) else track(PassengerEditOptions.PassengerEditWalkerToggleOff)
        }
    }

    private fun trackAdditionalPassengerAddOptions(item: Item.Option, checked: Boolean) {
        when (item.type) {
            PublicTransportTicket -> if (checked) track(RideAdditionalPassenger.AddViewPtTicketToggleOn) else track(RideAdditionalPassenger.AddViewPtTicketToggleOff)
            Bluebadge -> if (checked) track(RideAdditionalPassenger.AddViewBlueBToggleOn) else track(RideAdditionalPassenger.AddViewBlueBToggleOff)
            Wheelchair -> if (checked) track(RideAdditionalPassenger.AddViewWheelCToggleOn) else track(RideAdditionalPassenger.AddViewWheelCToggleOff)
            Bahncard -> if (checked) track(RideAdditionalPassenger.AddViewBahnCToggleOn) else track(RideAdditionalPassenger.AddViewBahnCToggleOff)
            Walker -> if (checked) track(RideAdditionalPassenger.AddViewWalkerToggleOn) else track(RideAdditionalPassenger.AddViewWalkerToggleOff)
        }
    }

    private fun trackAdditionalPassengerEditOptions(item: Item.Option, checked: Boolean) {
        when (item.type) {
            PublicTransportTicket -> if (checked) track(RideAdditionalPassenger.EditViewPtTicketToggleOn) else track(RideAdditionalPassenger.EditViewPtTicketToggleOff)
            Bluebadge -> if (checked) track(RideAdditionalPassenger.EditViewBlueBToggleOn) else track(RideAdditionalPassenger.EditViewBlueBToggleOff)
            Wheelchair -> if (checked) track(RideAdditionalPassenger.EditViewWheelCToggleOn) else track(RideAdditionalPassenger.EditViewWheelCToggleOff)
            Bahncard -> if (checked) track(RideAdditionalPassenger.EditViewBahnCToggleOn) else track(RideAdditionalPassenger.EditViewBahnCToggleOff)
            Walker -> if (checked) track(RideAdditionalPassenger.EditViewWalkerToggleOn) else track(RideAdditionalPassenger.EditViewWalkerToggleOff)
        }
    }
}
