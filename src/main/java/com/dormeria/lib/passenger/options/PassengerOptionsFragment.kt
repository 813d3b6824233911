/*
 * Shows the passengers of a ride, lets the user add or edit them, and returns the final list to
 * whoever opened the screen. The fragment arguments (ride type, starting passengers and booking
 * constraints) build the view model. Taps on the list, the add button, the confirm item and back
 * are passed to the view model. Its observable outputs drive the list, the button states, the
 * dialogs, navigation and the result bundle. The passenger dialog reports its choice through a
 * fragment result, which becomes an add or a replace at an index.
 */
package com.dormeria.lib.passenger.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.dormeria.domain.ride.models.Passenger
import com.dormeria.domain.ride.models.creation.BookingConstraints
import com.dormeria.lib.cancellation.priming.CancellationPrimingFragment
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.passenger.options.databinding.FragmentPassengerOptionsBinding
import com.dormeria.lib.passenger.options.passengerdialog.PassengerDialogArguments
import com.dormeria.lib.passenger.options.passengerdialog.PassengerSelectionDialog
import com.dormeria.lib.tracking.event.PassengerOptions
import com.dormeria.lib.tracking.event.RideAdditionalPassenger
import com.dormeria.lib.tracking.track
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.visible

internal class PassengerOptionsFragment : IokiFragment<FragmentPassengerOptionsBinding>(), BackPressSupport {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPassengerOptionsBinding =
        FragmentPassengerOptionsBinding::inflate

    /**
     * Each read sets the title and inflates the passenger menu on the same toolbar that
     * confirmItem searches for R.id.confirm.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            setTitle(getString(R.string.common_passengers))
            inflateMenu(R.menu.menu_passenger_options)
        }

    private val confirmItem: MenuItem
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.menu.findItem(R.id.confirm)

    /**
     * These are stored as fragment arguments and read by the view model factory below, so they
     * must be set before the view model is first accessed.
     */
    internal var type: RideType by FragmentArgumentDelegate()
    internal var initialPassengers by FragmentArgumentDelegate<List<Passenger>>()
    internal var constraints by FragmentArgumentDelegate<BookingConstraints>()

    /**
     * The factory runs only when no view model exists yet for this fragment, so a recreated
     * fragment keeps its earlier view model instead of rebuilding from the arguments.
     */
    private val viewModel: PassengerOptionsViewModel by viewModels {
        PassengerOptionsViewModelFactory(type, constraints, initialPassengers)
    }

    private val adapter = PassengerAdapter(onClick = { viewModel.onClickEvent(it) })

    /**
     * init attaches the adapter before bindViewModel delivers the first list items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        bindView()
        bindViewModel(viewModel)
    }

    private fun init(view: View) {
        EdgeToEdge(requireActivity().window)
            .apply {
                fit(binding.appBarLayout.appBarLayout) { Edge.Top }
                fit(binding.recyclerView) { Edge.Bottom }
                fit(binding.bottomSpace) { Edge.Bottom }
            }
            .build()

        binding.recyclerView.adapter = adapter
        view.announceForAccessibility(getString(R.string.common_passengers))
    }

    private fun bindView() {
        binding.fab.setOnClickListener {
            // Existing rides and new bookings log different tracking events for the same tap.
            if (type is RideType.Existing) {
                track(RideAdditionalPassenger.OverviewAdd)
            } else {
                track(PassengerOptions.PassengerAddFabTap)
            }
            viewModel.onAddPassengerClicked()
        }
        // The listener returns the base class result as its handled flag, after the view model has
        // been told about the confirmation.
        confirmItem.setOnMenuItemClickListener {
            track(RideAdditionalPassenger.OverviewConfirm)
            viewModel.onConfirmed(this)
            super.onOptionsItemSelected(it)
        }
    }

    private fun bindViewModel(viewModel: PassengerOptionsViewModel) {
        viewModel.passengersListItems bind { passengers ->
            adapter.updateItems(passengers)
        }
        viewModel.addButtonVisible bind { visible ->
            binding.fab.visible(visible)
        }
        viewModel.actionShowPassengerDialog bind { event ->
            showPassengerDialog(event)
        }
        viewModel.actionShowError bind { error ->
            showSnackbar(error)
        }
        viewModel.actionShowCancellationDialog bind { cancellationText ->
            navigator.navigateTo(CancellationPrimingFragment.newInstance(cancellationText))
        }
        // The result is set before navigating back, so the caller can receive the list when this
        // screen closes.
        viewModel.actionGoBackWithPassengers bind { result ->
            setResult(result)
            navigator.navigateBack()
        }
        viewModel.actionGoBack bind {
            navigator.navigateBack()
        }
        // When no confirmation text is present, the confirm item is hidden and its title is left
        // as it was.
        viewModel.confirmationText bind {
            confirmItem.isVisible = it.isPresent
            it.ifPresent { text -> confirmItem.title = text.resolve(requireContext()) }
        }
        // Confirm is disabled while the progress bar shows, so it can't be triggered again during
        // loading.
        viewModel.loadingVisible bind {
            binding.appBarLayout.appProgressBar.visible(it)
            confirmItem.isEnabled = !it
        }
    }

    private fun showPassengerDialog(event: PassengerDialogArguments) {
        // A new listener is registered each time a dialog opens, under the same key, and it
        // captures this event. That way the chosen passenger is either appended (Add) or written
        // to the edited index (Edit).
        setFragmentResultListener("passenger-selection-bundle") { _, bundle ->
            when (val passenger = bundle.getSerializable("passenger-selection-passenger")) {
                is Passenger -> {
                    when (event) {
                        is PassengerDialogArguments.Add -> {
                            viewModel.addPassenger(passenger)
                        }
                        is PassengerDialogArguments.Edit -> {
                            viewModel.replacePassenger(event.index, passenger)
                        }
                    }
                }
                else -> {
                    // Unknown case, log an error
                    if (Logger.isLoggable(Severity.ERROR)) {
                        // A missing value or a value that is not a Passenger leaves the list
                        // unchanged and is only logged.
                        Logger.logError(
                            "PassengerOptionsFragment",
                            "Invalid type of serializable: ${passenger?.javaClass?.simpleName}",
                            null,
                        )
                    }
                }
            }
        }

        // The dialog is shown on the parent fragment's child fragment manager.
        PassengerSelectionDialog.newInstance(event, type)
            .show(requireParentFragment().childFragmentManager, "passenger-selection")
    }

    /**
     * The list is sent under a fixed key, which the opening screen must listen for.
     */
    private fun setResult(passengers: List<Passenger>) = setFragmentResult(
        "passenger-options-bundle",
        bundleOf("passenger-options-passengers" to passengers),
    )

    /**
     * Always returns true, so this screen handles back itself. Whether it actually leaves is
     * decided by the view model's navigation outputs.
     */
    override fun onBackPressed(): Boolean {
        if (type is RideType.Existing) {
            track(RideAdditionalPassenger.OverviewBack)
        } else {
            track(PassengerOptions.PassengerBackCtaTap)
        }
        viewModel.onBackPressed()
        return true
    }
}
