/*
 * Runs the ride creation screen: once the map is ready, three helpers (map, buttons, bottom sheet)
 * are built, each bound to its own view model from one shared holder. The fragment itself binds
 * the main view model, whose streams drive snackbars, dialogs, navigation and the cancellation
 * screen. Setup order is fixed: every helper's initView, then the main view model binding, then
 * every helper's bindViewModel, then bindView. Back presses and search selections go straight to
 * the main view model. At most one dialog is tracked in currentDialog, which is replaced by the
 * next dialog and dismissed in onDestroy.
 */
package com.dormeria.feature.ride.creation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dormeria.feature.ride.creation.DialogData
import com.dormeria.feature.ride.creation.DialogEvent
import com.dormeria.feature.ride.creation.RideCreationViewModelHolderFactory
import com.dormeria.feature.ride.creation.StartData
import com.dormeria.feature.ride.creation.databinding.FragmentRideCreationBinding
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.feature.ride.creation.search.SearchFragment
import com.dormeria.feature.ride.creation.viewmodel.MainViewModel
import com.dormeria.feature.ride.creation.viewmodel.RideCreationViewModelHolder
import com.dormeria.lib.cancellation.priming.CancellationPrimingFragment
import com.dormeria.lib.event.Consumable
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.tracking.track
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.utils.setup
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentNullableArgumentDelegate

internal class RideCreationFragment :
    IokiFragment<FragmentRideCreationBinding>(),
    SearchFragment.Callback,
    BackPressSupport {
    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRideCreationBinding =
        FragmentRideCreationBinding::inflate

    /**
     * Read once by viewModelHolder and then cleared, so it is null for the rest of the fragment's
     * life.
     */
    internal var startData by FragmentNullableArgumentDelegate<StartData>()

    /**
     * The first access hands startData to the factory and clears it. The holder is cached
     * afterwards, so later accesses never read the argument again. A recreated fragment finds its
     * argument cleared and takes the holder its view model store kept; only when the store lost it
     * with the process does the factory build a new one, from empty start data.
     */
    private val viewModelHolder: RideCreationViewModelHolder by lazy {
        startData?.let {
            startData = null // handoff the data to viewModels and don't retain it
            ViewModelProvider(this, RideCreationViewModelHolderFactory(it))[RideCreationViewModelHolder::class.java]
        } ?: ViewModelProvider(this, RideCreationViewModelHolderFactory(StartData()))[RideCreationViewModelHolder::class.java]
    }

    /**
     * Touching this first creates the holder, so the start data is handed over on first use.
     */
    private val mainViewModel: MainViewModel by lazy {
        viewModelHolder.mainViewModel
    }

    /**
     * The dialog now on screen. Each new dialog replaces it, and onDestroy clears it.
     */
    private var currentDialog: Dialog? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The top spacer and the bottom sheet get their insets as padding. build() runs after both
        // fit calls.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.topInsetSpace) { paddingTop() }
            fit(binding.dynamicBottomSheet) { paddingBottom() }
            build()
        }

        // Helpers are created inside the map callback, so nothing below runs before the map
        // exists. It runs again for each new view.
        binding.mapView.setup(savedInstanceState, viewLifecycleOwner.lifecycle) { map ->
            val viewFragmentHelpers = listOf(
                MapFragmentHelper(
                    fragment = this,
                    viewModel = viewModelHolder.mapViewModel,
                    map = map,
                ),
                ButtonsFragmentHelper(
                    fragment = this,
                    viewModel = viewModelHolder.buttonsViewModel,
                ),
                BottomSheetFragmentHelper(
                    fragment = this,
                    viewModel = viewModelHolder.bottomSheetViewModel,
                ),
            )
            // Views are initialised before any view model starts pushing state into them.
            viewFragmentHelpers.forEach(FragmentHelper::initView)
            bindViewModel(mainViewModel)
            viewFragmentHelpers.forEach(FragmentHelper::bindViewModel)
            viewFragmentHelpers.forEach(FragmentHelper::bindView)
        }
    }

    private fun bindViewModel(viewModel: MainViewModel) {
        // The message is consumed only when the snackbar is dismissed, not when it is shown.
        viewModel.snackbarMessages.bind {
            showSnackbar(
                text = it.value,
                anchorView = binding.snackbarContainer,
                targetView = binding.snackbarContainer,
                dismissAction = { it.consume() },
                length = Snackbar.LENGTH_LONG,
                maxLines = 5,
            )
        }
        // Any previous dialog is dismissed first, so two dialogs never stack. That dismissal fires
        // its own dismiss listener.
        viewModel.dialogs.bind {
            currentDialog?.dismiss()
            val dialog = createDialog(it)
            dialog.show()
            currentDialog = dialog
        }
        viewModel.actionNavigate.bind {
            if (it.value is Destination.Ride.Status) {
                // A ride status destination replaces all workflows instead of starting a new one.
                navigator.replaceAllWorkflows(it.value)
            } else {
                navigator.startWorkflow(it.value)
            }
            // Consumed after navigating, so the destination is acted on once.
            it.consume()
        }
        viewModel.actionNavigateBack.bind {
            navigator.navigateBack()
        }
        // The analytics event is tracked even when there is no message. Only a non-null message
        // opens the cancellation screen.
        viewModel.showRideCancelled.bind { cancellationNote ->
            cancellationNote.analyticsEvent?.track()
            cancellationNote.message?.let { message ->
                navigator.navigateTo(
                    CancellationPrimingFragment.newInstance(
                        message = message,
                        publicTransportUri = cancellationNote.publicTransportUri,
                    ),
                )
            }
        }
    }

    private fun createDialog(
        action: Consumable<DialogData<DialogEvent>>,
    ): Dialog {
        val dialogData = action.value
        return MaterialAlertDialogBuilder(requireContext()).apply {
            // Basic sets the title and message only when present. CustomView supplies its layout
            // as the whole content.
            when (dialogData) {
                is DialogData.Basic -> {
                    dialogData.title?.let { setTitle(it.resolve(context)) }
                    dialogData.message?.let { setMessage(it.resolve(context)) }
                }
                is DialogData.CustomView -> {
                    setView(dialogData.layout)
                }
            }
            // A button with no clickEvent still closes the dialog but sends no event.
            dialogData.positiveButton?.let {
                setPositiveButton(it.text.resolve(context)) { _, _ ->
                    onDialogEvent(it.clickEvent ?: return@setPositiveButton)
                }
            }
            dialogData.negativeButton?.let {
                setNegativeButton(it.text.resolve(context)) { _, _ ->
                    onDialogEvent(it.clickEvent ?: return@setNegativeButton)
                }
            }
            // This runs on every close, including after a button click. A click event and the
            // dismissEvent can both reach onDialogEvent, click first. Consuming the action marks
            // this dialog handled.
            setOnDismissListener {
                dialogData.dismissEvent
                    ?.let { onDialogEvent(it) }
                action.consume()
            }
        }.create()
    }

    private fun onDialogEvent(event: DialogEvent) {
        // Only three events reach the view model. Any other value, including a dismissEvent not
        // listed here, is ignored.
        when (event) {
            DialogEvent.ACCEPT_TICKET_REMINDER -> mainViewModel.onTicketReminderAccepted()
            DialogEvent.REJECT_TICKET_REMINDER -> mainViewModel.onTicketReminderRejected()
            DialogEvent.CONFIRM_PAYMENT_METHOD_REMINDER -> mainViewModel.onPaymentMethodReminderConfirmed()
            else -> {}
        }
    }

    /**
     * Always returns true, leaving every back decision to mainViewModel, which can answer through
     * actionNavigateBack.
     */
    override fun onBackPressed(): Boolean {
        mainViewModel.onBackButtonClicked()
        return true
    }

    /**
     * Called by SearchFragment through its Callback when the user picks an address.
     */
    override fun onLocationSelected(location: Location.Address) {
        mainViewModel.onLocationSelected(location)
    }

    override fun onDestroy() {
        // Dismissing here also fires the dialog's dismiss listener, so its dismissEvent and
        // consume still run before the fragment goes away.
        currentDialog?.let {
            it.dismiss()
            currentDialog = null
        }
        super.onDestroy()
    }
}
