/*
 * Drives the screen for adding a PayPal payment method from a view model that is scoped to this
 * fragment. After the view is created, each bind call links one view-model output to one view
 * update: the loading bar, the retry button, the cancel button's position, back navigation and the
 * main text. The view model's refresh runs on every resume and again when retry is tapped. Cancel
 * and the view model's navigateBack both leave the screen through the navigator. Position changes
 * rebuild the layout's constraints and animate the move.
 */
package com.dormeria.lib.paypal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.paypal.databinding.FragmentAddPaypalPaymentMethodBinding
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.setText

class AddPaypalPaymentMethodFragment : IokiFragment<FragmentAddPaypalPaymentMethodBinding>() {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddPaypalPaymentMethodBinding =
        FragmentAddPaypalPaymentMethodBinding::inflate

    /**
     * The factory receives this fragment, and the view model lives as long as the fragment does.
     */
    private val viewModel by viewModels<AddPaypalViewModel> { AddPaypalPaymentMethodViewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).apply {
            fit(view) {}
            build()
        }
        bind(viewModel)
        bindView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here, and not only in onViewCreated, re-evaluates the state each time the
        // screen returns to the foreground.
        viewModel.refresh(requireActivity())
    }

    private fun bindView() {
        binding.retryButton.setOnClickListener {
            viewModel.refresh(requireActivity())
        }

        binding.cancelButton.setOnClickListener {
            navigator.navigateBack()
        }
    }

    private fun bind(viewModel: AddPaypalViewModel) {
        val loadingBar = binding.loadingBar
        bind(viewModel.loadingVisible) { loadingBar.isVisible = it }
        val retryButton = binding.retryButton
        bind(viewModel.retryVisible) { retryButton.isVisible = it }
        bind(viewModel.cancelPosition) { setCancelButtonPosition(it) }
        // The navigator is read once here, so the bound lambda keeps using that same instance.
        val fragmentNavigator = navigator
        bind(viewModel.navigateBack) { fragmentNavigator.navigateBack() }
        val mainTextView = binding.mainTextView
        bind(viewModel.mainText) { mainTextView.setText(it) }
    }

    /**
     * Center ties both sides of the button to the parent, which centres it horizontally.
     * BeforeRetry drops the start constraint and anchors the button's end to the retry button's
     * start, which places it just before retry. Any other value leaves the constraints as they
     * were, but a transition is still started and applied.
     */
    private fun setCancelButtonPosition(position: Position) {
        binding.constraintLayout.run {
            // Cloning the current layout keeps every other constraint, so only the cancel button's
            // edges change.
            val constraintSet = ConstraintSet().apply { clone(this@run) }
            constraintSet.apply {
                when (position) {
                    Position.Center -> {
                        connect(R.id.cancelButton, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        connect(R.id.cancelButton, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                    Position.BeforeRetry -> {
                        clear(R.id.cancelButton, ConstraintSet.START)
                        connect(R.id.cancelButton, ConstraintSet.END, R.id.retryButton, ConstraintSet.START)
                    }
                    else -> {
                    }
                }
            }

            // This must run before applyTo so that the new constraints animate instead of jumping
            // into place.
            TransitionManager.beginDelayedTransition(this)
            constraintSet.applyTo(this)
        }
    }
}
