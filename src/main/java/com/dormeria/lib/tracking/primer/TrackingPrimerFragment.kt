/*
 * Shows the tracking consent screen and connects it to a TrackingPrimerViewModel. onViewCreated
 * fits the window insets, attaches the click listeners, and then subscribes to the view model's
 * streams. These streams drive navigation, the privacy link, button enablement, a generic error
 * snackbar and an indefinite retry snackbar. The buttons and the back key forward to the view
 * model.
 */
package com.dormeria.lib.tracking.primer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.tracking.primer.databinding.FragmentTrackingPrimerBinding
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.edgetoedge.Fitting
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.widgets.createSnackbar
import com.dormeria.utils.setAccessibilityHeadingCompat
import com.dormeria.utils.setAccessibilityRole
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.openUrl
import android.os.Bundle
import android.view.View

class TrackingPrimerFragment : IokiFragment<FragmentTrackingPrimerBinding>(), BackPressSupport {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrackingPrimerBinding =
        FragmentTrackingPrimerBinding::inflate

    override val drawerLayoutEnabled: Boolean = false

    /**
     * The viewModels delegate scopes the view model to this fragment and builds it with
     * trackingPrimerViewModelFactory.
     */
    private val viewModel: TrackingPrimerViewModel by viewModels { trackingPrimerViewModelFactory }

    /**
     * Repeated true emissions of isRetryShown reuse the snackbar held here, and a false emission
     * dismisses it. Null means no snackbar is tracked.
     */
    private var retrySnackbar: Snackbar? = null

    private val fitInsets: Fitting.() -> Any? = { Edge.All }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).apply {
            fit(view, fitInsets)
            build()
        }
        bindViews()
        viewModel.bind()
    }

    private fun TrackingPrimerViewModel.bind() {
        bind(actionLeaveScreen) { navigator.finishWorkflow() }
        // Each URL emission replaces the click listener, so the link opens the most recent URL.
        bind(privacyPolicyUrl) { url ->
            binding.privacyPolicyLink.apply {
                setText(getString(R.string.tracking_primer_privacy_policy))
                setOnClickListener { activity?.openUrl(url) }
            }
        }
        bind(isInteractionEnabled) { isEnabled ->
            binding.grantButton.isEnabled = isEnabled
            binding.denyButton.isEnabled = isEnabled
        }
        bind(actionShowError) {
            showSnackbar(it)
        }
        bind(isRetryShown) { shouldBeShown ->
            retrySnackbar = if (shouldBeShown) {
                // A snackbar that is still shown or queued is kept. Otherwise a new indefinite one
                // is created and shown, and its action calls onRetryClicked. If createSnackbar
                // returns null, nothing is tracked.
                retrySnackbar?.takeIf { it.isShownOrQueued } ?: createSnackbar(
                    TextRef.stringRes(R.string.common_error),
                    duration = Snackbar.LENGTH_INDEFINITE,
                    dismissText = TextRef.stringRes(R.string.common_retry),
                    dismissAction = this::onRetryClicked,
                )?.apply { show() }
            } else {
                // Clearing the reference lets the next true emission build a fresh snackbar.
                retrySnackbar?.dismiss()
                null
            }
        }
    }

    override fun onSetupAccessibility() {
        binding.titleTextView.run {
            // Moves accessibility focus to the title, which is also marked as a heading.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            setAccessibilityHeadingCompat()
        }

        binding.privacyPolicyLink.setAccessibilityRole(R.string.accessibility_role_link)
    }

    private fun bindViews() {
        binding.denyButton.setOnClickListener { viewModel.onNoClicked() }
        binding.grantButton.setOnClickListener { viewModel.onGrantClicked() }
    }

    // Leaving the screen with back counts as declining tracking.
    override fun onBackPressed(): Boolean {
        viewModel.onNoClicked()
        return true
    }

    companion object {
        fun newInstance() = TrackingPrimerFragment()
    }
}
