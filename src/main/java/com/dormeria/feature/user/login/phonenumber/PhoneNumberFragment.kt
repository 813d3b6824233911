/*
 * Shows the phone number login screen and connects its views to PhoneNumberViewModel in both
 * directions. Observable values and one-shot actions from the view model are bound in
 * onViewCreated and drive progress, input and button state, errors, URL opening and navigation.
 * Text edits and link clicks go back to the view model. The send button either submits directly or
 * first shows a dialog that must be confirmed, depending on a boolean resource. A successful flow
 * navigates to PinCodeFragment with the auth code it receives.
 */
package com.dormeria.feature.user.login.phonenumber

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.feature.user.login.R
import com.dormeria.feature.user.login.databinding.FragmentLoginPhoneNumberBinding
import com.dormeria.lib.environment.setAsEnvironmentSwitch
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.user.pincode.PinCodeFragment
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.strategies.IokiStrategy
import com.dormeria.utils.isTouchAccessibilityEnabled
import com.dormeria.utils.setAccessibilityHeadingCompat
import com.dormeria.utils.setAccessibilityRole
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.onTextChanged
import com.dormeria.utils.extensions.openUrl
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard
import com.dormeria.utils.extensions.toVisibility
import com.dormeria.utils.extensions.visible

class PhoneNumberFragment : IokiFragment<FragmentLoginPhoneNumberBinding>() {

    companion object {
        fun newInstance() =
            PhoneNumberFragment()
    }

    override val drawerLayoutEnabled: Boolean = false
    /**
     * These two strategies are switched off for this screen.
     */
    override val disabledStrategies = listOf(IokiStrategy.TermsOfService, IokiStrategy.Unauthorized)

    /**
     * Built lazily on first access, so the fragment is already attached when ViewModelProvider
     * runs. The custom factory supplies the instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, PhoneNumberViewModelFactory).get(PhoneNumberViewModel::class.java)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginPhoneNumberBinding =
        FragmentLoginPhoneNumberBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the bottom window inset as padding on the scroll view so its last content is not
        // covered.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.scrollView) { paddingBottom = Edge.Bottom }
            build()
        }

        // View model outputs are bound before the view listeners are attached.
        viewModel.bind()
        bindView()
    }

    private fun PhoneNumberViewModel.bind() {

        // The label's visibility depends on whether the text is present. Its text is set only when
        // a value exists.
        binding.environmentTextView.visible(environmentText.isPresent)

        environmentText.value?.let {
            binding.environmentTextView.text = it
        }

        actionNavigateForward bind { authCode ->
            navigator.navigateTo(PinCodeFragment.newInstance(authCode))
        }

        isProgressBarVisible bind { isProgressBarVisible ->
            binding.progressBar.visibility = isProgressBarVisible.toVisibility()
        }

        isNumberInputEnabled bind { isInputEnabled ->
            binding.numberEditText.isEnabled = isInputEnabled
            // Focus and the keyboard are requested only while input is enabled and touch
            // accessibility is off.
            if (isInputEnabled && !requireActivity().isTouchAccessibilityEnabled()) {
                binding.numberEditText.requestFocusAndShowKeyboard()
            }
        }

        isSendNumberButtonEnabled bind { isSendNumberButtonEnabled ->
            binding.sendNumberButton.isEnabled = isSendNumberButtonEnabled
        }

        actionError bind { showSnackbar(it) }

        // Shows the error inline on the input field rather than as a snackbar.
        actionInvalidNumber bind {
            binding.numberEditText.error = getString(R.string.phone_number_error_invalid_number)
        }

        actionShowUrl bind { url ->
            requireContext().openUrl(url)
        }
    }

    private fun bindView() {
        binding.numberEditText.onTextChanged { phoneNumber ->
            viewModel.onNumberChanged(phoneNumber.toString())
        }

        binding.privacyPolicyTextView.setOnClickListener {
            viewModel.onPrivacyPolicyClicked()
        }
        binding.privacyPolicyTextView.setAccessibilityRole(R.string.accessibility_role_link)

        binding.termsOfServiceTextView.setOnClickListener {
            viewModel.onTermsOfServiceClicked()
        }
        binding.termsOfServiceTextView.setAccessibilityRole(R.string.accessibility_role_link)

        binding.imprintTextView.setOnClickListener {
            viewModel.onImprintClicked()
        }
        binding.imprintTextView.setAccessibilityRole(R.string.accessibility_role_link)

        binding.sendNumberButton.setOnClickListener {
            // When this resource is true, the dialog has only a confirm button and cannot be
            // cancelled. Confirming is therefore the only way to send the number, and it is sent
            // as APPROVED. The `!!` throws if the dialog has no message view.
            if (resources.getBoolean(R.bool.us_data_transfer_enabled)) {
                // Makes the privacy policy link inside the dialog message clickable
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.phone_number_us_data_transfer_title)
                    .setMessage(buildUsDataTransferMessage())
                    .setPositiveButton(R.string.common_confirm) { _, _ ->
                        viewModel.onSendNumberClicked(UsDataTransfer.APPROVED)
                    }
                    .setCancelable(false)
                    .show()
                    .findViewById<TextView>(android.R.id.message)!!
                    .movementMethod = LinkMovementMethod.getInstance()
            } else {
                // With the resource false, no dialog is shown and NOT_ASKED is sent straight away.
                viewModel.onSendNumberClicked(UsDataTransfer.NOT_ASKED)
            }
        }

        // Wires the environment switch view to this fragment.
        binding.environmentSwitchView.setAsEnvironmentSwitch(fragment = this)
    }

    override fun onSetupAccessibility() {
        // Marks the headline as an accessibility heading.
        binding.headlineTextView.setAccessibilityHeadingCompat()
    }

    /**
     * Turns the first occurrence of the privacy policy text inside the message into a clickable
     * span that calls onPrivacyPolicyClicked. For example, with message "Read our policy." and
     * link text "policy", the index is 9 and the span covers 9 to 15.
     */
    private fun buildUsDataTransferMessage(): CharSequence {
        val privacyPolicyText = getString(R.string.phone_number_us_data_transfer_privacy_policy)
        val messageText = getString(R.string.phone_number_us_data_transfer_message)
        val messageTextStartIndex = messageText.indexOf(privacyPolicyText)
        // If the link text is not found, the plain message is returned and no part of it is
        // clickable.
        return if (messageTextStartIndex != -1) {
            val spannableMessageText = SpannableString(messageText)
            spannableMessageText.setSpan(
                PrivacyPolicySpan(requireContext()) { viewModel.onPrivacyPolicyClicked() },
                messageTextStartIndex,
                messageTextStartIndex + privacyPolicyText.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            spannableMessageText
        } else {
            messageText
        }
    }
}
