/*
 * Shows one ticket, either by embedding a Tickeos ticket fragment or by loading a ticket URL into
 * a WebView, depending on which content the view model emits. The ticket is stored as a fragment
 * argument by newInstance and passed to the lazily created view model through its factory.
 * onViewCreated applies edge-to-edge insets, prepares the progress view and WebView, then
 * subscribes to content and loading state. Screen brightness is forced to full between onResume
 * and onPause, and a back press is tracked before navigating back.
 */
package com.dormeria.lib.ticketing

import android.os.Bundle
import android.view.ViewGroup
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.ticketing.databinding.FragmentTicketingBinding
import com.dormeria.lib.ticketing.model.Ticket
import com.dormeria.lib.ticketing.tickeos.toIokiTicketIdentification
import com.dormeria.lib.tracking.track
import com.dormeria.lib.tracking.event.RideDetails
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.visible
import de.eosuptrade.mobileshop.ticketmanager.TicketManagerLibrary

class TicketingFragment : IokiFragment<FragmentTicketingBinding>(), BackPressSupport {
    /**
     * Must be assigned, as newInstance does, before viewModel is first read, because the factory
     * receives this value.
     */
    private var ticket: Ticket by FragmentArgumentDelegate()

    override val toolbar: MaterialToolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            setTitle(R.string.ticketing_title)
        }

    private val viewModel: TicketingViewModel by lazy {
        // ViewModelProvider returns an existing instance of this class for the fragment if there
        // is one, so the factory's ticket only matters on first creation.
        ViewModelProvider(this, TicketingViewModelFactory(ticket))[TicketingViewModel::class.java]
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketingBinding =
        FragmentTicketingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val edgeToEdge = EdgeToEdge(requireActivity().window)
        // The app bar takes the top inset and the root view the bottom inset; build runs only
        // after both are registered.
        edgeToEdge.fit(binding.appBarLayout.appBarLayout) { Edge.Top }
        edgeToEdge.fit(view) { Edge.Bottom }
        edgeToEdge.build()

        setupView()

        bind(viewModel)
    }

    private fun bind(viewModel: TicketingViewModel) {
        bind(viewModel.content) { event ->
            when (val content = event.value) {
                is Content.TickeosFragment -> {
                    val fragment = TicketManagerLibrary.getTickeosTicketFragment(
                        requireContext(),
                        content.ticketIdentification.toIokiTicketIdentification(),
                    )

                    // replace rather than add, so a repeated content emission swaps the ticket
                    // fragment instead of stacking a second one.
                    childFragmentManager.commit {
                        replace(R.id.fragmentContainer, fragment)
                    }
                    binding.fragmentContainer.visible(true)
                }
                is Content.WebView -> {
                    binding.ticketingWebView.loadUrl(content.ticketUrl)
                    binding.ticketingWebView.visible(true)
                }
            }

            // Marks the event handled once either branch has shown its content.
            event.consume()
        }

        bind(viewModel.isLoading, binding.progressView::visible)
    }

    private fun setupView() {
        binding.progressView.setCancelVisible(false)
        binding.progressView.setText(TextRef.stringRes(R.string.common_loading))
        binding.ticketingWebView.initialize()
    }

    override fun onResume() {
        super.onResume()
        // Full screen brightness while the ticket is shown
        val attrs = requireActivity().window.attributes
        // Window brightness ranges from 0 to 1, so 1F is maximum.
        attrs.screenBrightness = 1F
        requireActivity().window.attributes = attrs
    }

    override fun onPause() {
        super.onPause()
        // Give brightness control back to the system
        val attrs = requireActivity().window.attributes
        // This constant hands brightness back to the user's system setting.
        attrs.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        requireActivity().window.attributes = attrs
    }

    private fun WebView.initialize() {
        // An empty WebViewClient keeps link navigation inside this WebView rather than opening an
        // external browser.
        webViewClient = object : WebViewClient() {}
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress callbacks can arrive after the view is destroyed; skipping them then
                // avoids touching the binding. The bar shows below 100 and hides once loading
                // reaches 100.
                if (this@TicketingFragment.view != null) {
                    binding.appBarLayout.appProgressBar.visible(newProgress < 100)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        track(RideDetails.RideTicketCloseCtaTap)
        navigator.navigateBack()
        // Returning true reports the back press as handled here.
        return true
    }

    companion object {
        fun newInstance(ticket: Ticket) = TicketingFragment().apply {
            this.ticket = ticket
        }
    }
}
