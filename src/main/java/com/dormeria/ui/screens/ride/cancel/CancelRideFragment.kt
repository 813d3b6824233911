/*
 * Shows a screen for cancelling the ride whose id is passed as an argument, sending clicks and
 * reason selections to a view model and rendering its observable state. On view creation it
 * applies vertical insets, wires the click listeners, subscribes to the view model's streams and
 * moves accessibility focus to the view. An optional retry text replaces any open dialog; its yes
 * button refreshes data and its no button navigates back. Completion finishes the navigation
 * workflow, and the dialog is dismissed when the view is destroyed.
 */
package com.dormeria.ui.screens.ride.cancel

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.R
import com.dormeria.databinding.FragmentRideCancelBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.setTextAndVisibility
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.focusForAccessibility
import se.gustavkarlsson.koptional.Optional
import com.dormeria.textref.TextRef

class CancelRideFragment : IokiFragment<FragmentRideCancelBinding>() {

    private var rideIdArg: String by FragmentArgumentDelegate()

    private var dialog: AlertDialog? = null

    /**
     * The factory reads rideIdArg, so the argument must already be set, as newInstance does,
     * before the view model is first accessed.
     */
    private val viewModel by viewModels<CancelRideViewModel> { CancelRideViewModelFactory(rideIdArg) }

    /**
     * Lazy because requireContext needs an attached fragment; the same adapter is refilled on each
     * reason update.
     */
    private val cancellationReasonsAdapter by lazy {
        ArrayAdapter<String>(requireContext(), android.R.layout.simple_dropdown_item_1line)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRideCancelBinding =
        FragmentRideCancelBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(view) { paddingVertical() }
            build()
        }

        bindViews(viewModel)
        bindViewModel(viewModel)
        view.focusForAccessibility()
    }

    override fun onDestroyView() {
        // Dismissed before super so a dialog shown from this view does not stay open after the
        // view is gone.
        closeRetryDialog()
        super.onDestroyView()
    }

    private fun bindViews(viewModel: CancelRideViewModel) {
        binding.run {
            cancelButton.setOnClickListener { viewModel.cancelRide() }
            backButton.setOnClickListener { navigateBack() }
            cancellationReasonOptions.apply {
                setAdapter(cancellationReasonsAdapter)
                // The position is an index into the adapter, whose items are added in the order of
                // the view model's reasons list.
                setOnItemClickListener { _, _, position, _ ->
                    viewModel.cancellationReasonSelected(position)
                }
            }
            (requireView() as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
    }

    private fun bindViewModel(viewModel: CancelRideViewModel) {
        bind(viewModel.infoMessageText) {
            binding.infoMessageView.setTextAndVisibility(it)
        }
        bind(viewModel.progressVisible) {
            binding.progressBar.visible(it)
        }
        bind(viewModel.cancelButtonText) {
            binding.cancelButton.setText(it)
        }
        bind(viewModel.cancelButtonEnabled) {
            binding.cancelButton.isEnabled = it
        }
        bind(viewModel.cancellationReasons) { reasons ->
            reasons.takeIf { it.isNotEmpty() }?.let {
                cancellationReasonsAdapter.run {
                    clear()
                    addAll(it)
                }
                // Move info image higher
                binding.infoImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // A bias of 0.2 puts the image 20% of the way down its free vertical space,
                    // instead of centring it at 0.5.
                    verticalBias = 0.2f
                }
            }
            binding.cancellationReason.visible(reasons.isNotEmpty())
        }
        bind(viewModel.retryDialogText) { dialogText ->
            setRetryDialogTextAndVisibility(dialogText)
        }
        bind(viewModel.error) {
            showSnackbar(it)
        }
        bind(viewModel.completed) {
            onRideCancelled()
        }
    }

    private fun setRetryDialogTextAndVisibility(dialogText: Optional<TextRef>) {
        // Each emission closes the previous dialog first, so at most one is open; an empty
        // Optional only closes it.
        closeRetryDialog()
        dialogText.ifPresent { text ->
            dialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.ride_cancel_ongoing_confirm)
                .setMessage(text.resolve(requireContext()))
                .setPositiveButton(R.string.common_yes) { _, _ -> viewModel.refreshData() }
                .setNegativeButton(R.string.common_no) { _, _ -> navigateBack() }
                .show()
        }
    }

    private fun closeRetryDialog() {
        dialog?.dismiss()
        // Cleared so that later calls to dismiss do nothing.
        dialog = null
    }

    private fun navigateBack() {
        navigator.navigateBack()
    }

    private fun onRideCancelled() {
        navigator.finishWorkflow()
    }

    companion object {

        /**
         * Stores the ride id in the argument delegate before the fragment is shown, which the view
         * model factory relies on.
         */
        fun newInstance(rideId: String) = CancelRideFragment().apply { rideIdArg = rideId }
    }
}
