/*
 * Shows the referral prompt. It gets its view model from a Dagger component, binds the view
 * model's streams to the views, and renders referral data as a description, a bold invitations
 * count, the code and a share action. Tapping close, pressing back and any error emission all end
 * the current workflow through the navigator. The share listener is only set after the first
 * referral data arrives.
 */
package com.dormeria.feature.user.referrals.prompt

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dormeria.BaseComponent
import com.dormeria.feature.user.referrals.DaggerReferralsComponent
import com.dormeria.lib.bootstrap.BootstrapComponent
import com.dormeria.feature.user.referrals.databinding.FragmentReferralsPromptBinding
import com.dormeria.feature.user.referrals.model.ReferralData
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.fadeIn
import com.dormeria.utils.extensions.shareText

class ReferralsPromptFragment :
    IokiFragment<FragmentReferralsPromptBinding>(),
    BackPressSupport {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferralsPromptBinding =
        FragmentReferralsPromptBinding::inflate

    /**
     * The initializer runs only when this fragment's ViewModelStore holds no instance yet, so the
     * component is built once per view model rather than on each access.
     */
    private val viewModel: ReferralsPromptViewModel by viewModels<ReferralsPromptViewModel> {
        viewModelFactory {
            initializer {
                DaggerReferralsComponent.builder()
                    .bootstrapComponent(BootstrapComponent.requireInstance())
                    .baseComponent(BaseComponent.instance)
                    .build()
                    .referralsPromptViewModel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(view) { }
            build()
        }

        bindViewModel(viewModel)

        binding.closeButton.setOnClickListener { navigateBack() }
    }

    private fun bindViewModel(viewModel: ReferralsPromptViewModel) {
        // An error closes the whole workflow; no message is shown.
        bind(this, viewModel.error) { navigateBack() }

        bind(this, viewModel.closeAndShareButtonEnabled) {
            binding.closeButton.isEnabled = it
            binding.shareButton.isEnabled = it
        }

        val progressBar = binding.progressBar
        bind(this, viewModel.loading) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Only Ready states reach showReferralData.
        bind(this, viewModel.referralData, this::showReferralData)
    }

    private fun showReferralData(data: ReferralData) {

        // Destructuring is positional, so these names take ReferralData's first four components in
        // order, whatever the properties are called.
        val (description, invitationsLeft, code, message) = data

        // invitationsLeft both chooses the plural form and fills the format argument; for example,
        // 1 and 3 may select different texts.
        val invitationsLeftText = requireContext().resources.getQuantityString(
            com.dormeria.feature.user.referrals.R.plurals.referrals_invitations_left,
            invitationsLeft,
            invitationsLeft
        )

        val text = SpannableStringBuilder().apply {
            append(description)
            append('\n')
            // The bold span covers only the appended count text. INCLUSIVE_EXCLUSIVE only matters
            // for later insertions at the span's edges.
            append(invitationsLeftText, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The view gets an immutable SpannedString copy of the builder's text and spans.
        binding.descriptionTextView.text = SpannedString(text)
        binding.codeTextView.text = code

        // The listener is replaced on each new data, so sharing uses the most recent message.
        binding.shareButton.setOnClickListener { shareText(message) }

        binding.descriptionTextView.fadeIn()
        binding.codeTextView.fadeIn()
    }

    private fun navigateBack() {
        getNavigator().finishWorkflow()
    }

    /**
     * After the workflow is finished, the back press is always reported as handled.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    companion object {
        fun newInstance(): ReferralsPromptFragment = ReferralsPromptFragment()
    }
}
