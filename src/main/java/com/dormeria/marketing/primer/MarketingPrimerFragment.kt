/*
 * Shows a marketing-consent primer whose grant and decline buttons just forward to the view model,
 * which owns all decisions. The fragment observes three view-model streams: a close action that
 * finishes the navigator workflow, an enabled flag for both buttons, and error events shown as a
 * snackbar with a retry. Pressing back is treated the same as declining.
 */
package com.dormeria.marketing.primer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dormeria.lib.marketing.primer.R
import com.dormeria.lib.marketing.primer.databinding.FragmentMarketingPrimerBinding
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind

class MarketingPrimerFragment :
    IokiFragment<FragmentMarketingPrimerBinding>(),
    BackPressSupport {

    private val viewModel: MarketingPrimerViewModel by viewModels { marketingPrimerViewModelFactory }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarketingPrimerBinding =
        FragmentMarketingPrimerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(view) { paddingAll() }
            build()
        }

        bindViewModel(viewModel)

        binding.grantButton.setOnClickListener { viewModel.grantMarketing() }
        binding.declineButton.setOnClickListener { viewModel.declineMarketing() }
    }

    private fun bindViewModel(viewModel: MarketingPrimerViewModel) {
        bind(viewModel.actionCloseView) { getNavigator().finishWorkflow() }
        // One flag drives both buttons, so they are always enabled or disabled together.
        bind(viewModel.viewsEnabled) { enabled ->
            binding.grantButton.isEnabled = enabled
            binding.declineButton.isEnabled = enabled
        }
        // Retry hands the received event back to the view model, so the view model decides what to
        // repeat.
        bind(viewModel.actionShowError) { event ->
            showSnackbar(
                text = TextRef.stringRes(R.string.common_error_generic),
                dismissText = TextRef.stringRes(R.string.common_retry),
                dismissAction = { viewModel.onEvent(event) },
            )
        }
    }

    /**
     * Returning true consumes the back press, so the default back handling never runs; leaving the
     * screen depends on the view model's close action.
     */
    override fun onBackPressed(): Boolean = with(viewModel) {
        declineMarketing()
        true
    }

    companion object {

        fun newInstance(): MarketingPrimerFragment = MarketingPrimerFragment()
    }
}
