/*
 * Renders the referrals screen: a description, the user's own referral code or a general app-share
 * message, and a bottom card for redeeming a code. User input (clicks, text changes, keyboard
 * actions) goes to ReferralsViewModel, and the ViewModel's observable values come back through
 * bind calls. Those bind calls wait until the redeem card has been laid out, but the input
 * listeners are attached at once. The retry snackbar is held in a field so it is not stacked, can
 * be hidden on demand, and is dismissed when the view is destroyed.
 */
package com.dormeria.feature.user.referrals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.dormeria.feature.user.referrals.databinding.FragmentReferralsBinding
import com.dormeria.feature.user.referrals.model.ReferralData
import com.dormeria.feature.user.referrals.model.ShareAppData
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.widgets.createSnackbar
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.fadeIn
import com.dormeria.utils.extensions.hideKeyboard
import com.dormeria.utils.extensions.onTextChanged
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.shareText
import com.dormeria.utils.extensions.visible

internal class ReferralsFragment : IokiFragment<FragmentReferralsBinding>() {

    /**
     * The title is set again each time this getter is read, so every caller gets a titled toolbar.
     */
    override val toolbar: Toolbar
        get() {
            val toolbar = binding.appBarLayout.includeToolbar.iokiToolbar
            toolbar.setTitle(R.string.referrals_title)
            return toolbar
        }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferralsBinding =
        FragmentReferralsBinding::inflate

    private val viewModel: ReferralsViewModel by viewModels { ReferralsViewModelFactory() }

    /**
     * Null until a retry snackbar is created. It lets renderRetrySnackbar skip showing a second
     * one and lets onDestroyView dismiss it.
     */
    private var retrySnackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar is fitted to the top inset and the redeem card to the bottom inset, so
        // neither sits under the system bars.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.redeemCard) { Edge.Bottom }
            build()
        }

        // initView runs before bind so the card's start offset is in place before any
        // redeemVisible value slides it. Both wait for the card's layout so its height is known.
        binding.redeemCard.doOnLayout {
            initView()
            bind(viewModel)
        }
        // These listeners are attached right away, not inside doOnLayout, so input can reach the
        // ViewModel before its values are bound.
        bindView()
    }

    private fun initView() {
        // The redeem card starts moved down by its own height and slides in when redeeming is possible
        binding.redeemCard.translationY = binding.redeemCard.height.toFloat()
    }

    private fun bind(viewModel: ReferralsViewModel) {
        bind(viewModel.progressBarVisibility, binding.appBarLayout.appProgressBar::visible)
        bind(viewModel.referralData, ::showReferralData)
        bind(viewModel.shareAppData, ::showAppData)
        bind(viewModel.redeemVisible) { visible ->
            if (visible) binding.redeemCard.slideIn() else binding.redeemCard.slideOut()
        }
        bind(viewModel.redeemEditTextEnabled, binding.redeemEditText::setEnabled)
        bind(viewModel.redeemButtonEnabled, binding.redeemButton::setEnabled)
        bind(viewModel.actionShowRedeemError) {
            showSnackbar(TextRef.stringRes(R.string.common_error_generic))
        }
        bind(viewModel.invalidCodeMessageVisible) { visible ->
            if (visible) binding.redeemTextInputLayout.error = getString(R.string.referrals_redeem_code_invalid)
            else binding.redeemTextInputLayout.error = null
        }
        bind(viewModel.actionShowRedeemedCodeMessage) {
            showSnackbar(
                TextRef.stringRes(R.string.referrals_redeem_code_correct),
                length = Snackbar.LENGTH_LONG,
            )
        }
        bind(viewModel.retryVisible, ::renderRetrySnackbar)
    }

    private fun bindView() {
        binding.redeemButton.setOnClickListener {
            viewModel.onRedeemClicked()
        }
        binding.redeemEditText.onTextChanged { viewModel.onCodeEntered(it.toString()) }
        // Any editor action, whatever its id, triggers redeem. Returning true consumes the action.
        binding.redeemEditText.setOnEditorActionListener { _, _, _ ->
            viewModel.onRedeemClicked()
            true
        }
    }

    override fun onDestroyView() {
        // Runs before super so the view still exists when the keyboard is hidden.
        view?.hideKeyboard()
        retrySnackbar?.dismiss()
        retrySnackbar = null
        super.onDestroyView()
    }

    private fun showReferralData(data: ReferralData) {
        // Destructuring follows ReferralData's component order, not the local names.
        val (description, invites, code, shareMessage) = data
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 3 selects the "other" form and inserts 3.
        val pluralInvites = requireContext().resources.getQuantityString(
            R.plurals.referrals_invitations_left,
            invites,
            invites,
        )

        // The description comes first, then a newline, then the invitation count in bold.
        val descriptionWithInvites = buildSpannedString {
            append(description)
            append('\n')
            bold { append(pluralInvites) }
        }

        binding.descriptionTextView.text = descriptionWithInvites
        binding.referralCodeTextView.text = code
        // The listener is replaced on each emission, so sharing always uses the latest message.
        binding.referralShareButton.setOnClickListener { shareText(shareMessage) }
        binding.descriptionTextView.fadeIn()
        binding.referralCodeGroup.fadeIn()
    }

    private fun showAppData(data: ShareAppData) {
        val (description, shareMessage) = data
        // This writes the same view as showReferralData, so whichever of the two runs later sets
        // the text.
        binding.descriptionTextView.setText(description)
        binding.appShareButton.setOnClickListener { shareText(shareMessage) }
        binding.descriptionTextView.fadeIn()
        binding.appShareButton.fadeIn()
    }

    private fun renderRetrySnackbar(visible: Boolean) {
        // isShown becomes false after a dismissal, so a dismissed snackbar does not block creating
        // a new one.
        val snackbarAlreadyDisplayed = retrySnackbar?.isShown ?: false

        if (visible && !snackbarAlreadyDisplayed) {
            val snackbar = createSnackbar(
                text = TextRef.stringRes(R.string.referrals_failed_to_load),
                duration = Snackbar.LENGTH_INDEFINITE,
                dismissText = TextRef.stringRes(R.string.common_retry),
                dismissAction = { viewModel.onRetryClicked() },
            )
            // createSnackbar returns a nullable value. If it is null, nothing is shown and the
            // field is cleared.
            snackbar?.show()
            retrySnackbar = snackbar
        } else if (!visible) {
            // The field keeps the dismissed instance. Its isShown is then false, so the next
            // visible value creates a fresh snackbar.
            retrySnackbar?.dismiss()
        }
    }

    companion object {
        fun newInstance() = ReferralsFragment()
    }
}
