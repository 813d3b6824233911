/*
 * Runs a PIN code entry screen for a phone number passed in as a fragment argument. Typed text
 * goes to PinCodeViewModel through setPinCode, and the fragment reacts to the view model's
 * outputs. It navigates, clears the field, shows snackbars, opens an email client, toggles the
 * input and fades the support and progress views. The view model is built lazily from phoneNumber
 * and usage, so newInstance must set both before onViewCreated first touches viewModel. Usage only
 * decides where a completed authentication leads.
 */
package com.dormeria.lib.user.pincode

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.user.pincode.databinding.FragmentLoginPinCodeBinding
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.strategies.IokiStrategy
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.fadeIn
import com.dormeria.utils.extensions.fadeOutThenGone
import com.dormeria.utils.extensions.onTextChanged
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard
import com.dormeria.utils.binding.bind
import com.dormeria.utils.forceLeftToRight
import com.dormeria.utils.isTouchAccessibilityEnabled
import com.dormeria.utils.sendEmail
import com.dormeria.utils.setAccessibilityHeadingCompat
import com.dormeria.utils.setAccessibilityRole

class PinCodeFragment : IokiFragment<FragmentLoginPinCodeBinding>() {

    /**
     * Held through FragmentArgumentDelegate rather than a plain field; the view model factory, the
     * helper text and the support email body all read it.
     */
    private var phoneNumber: String by FragmentArgumentDelegate()
    private var usage: Usage by FragmentArgumentDelegate()

    /**
     * The factory reads both arguments, so the first access, bind(viewModel) in onViewCreated,
     * needs them already set.
     */
    private val viewModel by viewModels<PinCodeViewModel> {
        PinCodeViewModelFactory(phoneNumber, usage)
    }

    /**
     * Leaves out the TermsOfService and Unauthorized strategies while this screen is shown.
     */
    override val disabledStrategies: List<IokiStrategy>
        get() = listOf(IokiStrategy.TermsOfService, IokiStrategy.Unauthorized)

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginPinCodeBinding
        get() = FragmentLoginPinCodeBinding::inflate

    override val drawerLayoutEnabled: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fits the root and the progress overlay separately, each padded at top and bottom.
        EdgeToEdge(requireActivity().window).apply {
            fit(view) { padding(top = true, bottom = true) }
            fit(binding.progressView) { padding(top = true, bottom = true) }
        }.build()

        // importantForAutofill exists only from API 26, matching the RequiresApi on
        // disableAutoFill, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill()
        }

        bind(viewModel)
        bindView()
    }

    private fun bind(viewModel: PinCodeViewModel) {
        bind(viewModel.actionAuthComplete) {
            // A phone number update returns to the previous screen, while REGISTRATION, the
            // default, ends the whole workflow.
            if (usage == Usage.PHONENUMBER_UPDATE) {
                navigator.navigateBack()
            } else {
                navigator.finishWorkflow()
            }
        }
        bind(viewModel.actionClearPinCode) {
            binding.pinCodeEditText.text?.clear()
        }
        bind(viewModel.actionErrorMessage) { errorMessage ->
            showSnackbar(text = errorMessage)
        }
        bind(viewModel.actionSendForHelp) { emailData ->
            openEmailClient(emailData)
        }
        bind(viewModel.controlsEnabled) { enabled ->
            binding.pinCodeEditText.isEnabled = enabled
        }
        bind(viewModel.supportVisible) { supportVisible ->
            with(binding.verificationNotReceivedTextView) {
                if (supportVisible) {
                    fadeIn()
                    // Joins the two strings with a space so a screen reader hears both the message
                    // and the suggested action when the link fades in.
                    announceForAccessibility(
                        "${getString(R.string.sms_code_not_received)} ${
                            getString(R.string.sms_accessibility_failed_message_action)
                        }",
                    )
                } else {
                    fadeOutThenGone()
                }
            }
        }
        bind(viewModel.progressVisible) { visible ->
            with(binding.progressView) {
                if (visible) {
                    fadeIn()
                } else {
                    fadeOutThenGone()
                }
            }
        }
        bind(viewModel.progressText) { progressText ->
            binding.progressView.setText(progressText)
        }
    }

    /**
     * emailData becomes the recipient address and phoneNumber is filled into the body; if no email
     * app is available, a snackbar with an OK action is shown instead.
     */
    private fun openEmailClient(emailData: String) {
        sendEmail(
            address = TextRef.string(emailData),
            subject = TextRef.stringRes(R.string.sms_contact_support_email_subject),
            body = TextRef.stringRes(R.string.sms_contact_support_email_body, phoneNumber),
            chooserTitle = TextRef.stringRes(R.string.sms_contact_support),
            onEmailClientMissing = {
                showSnackbar(
                    text = TextRef.stringRes(R.string.common_email_client_missing),
                    dismissText = TextRef.stringRes(R.string.common_ok),
                )
            },
        )
    }

    private fun bindView() {
        // The keyboard is raised automatically only when touch accessibility is off.
        if (!requireActivity().isTouchAccessibilityEnabled()) {
            binding.pinCodeEditText.requestFocusAndShowKeyboard()
        }

        with(binding.pinCodeTextInputLayout) {
            helperText = getString(R.string.sms_code_description, phoneNumber.forceLeftToRight())
            isHelperTextEnabled = true
        }

        // The whole current text is converted to a string and forwarded on each change.
        binding.pinCodeEditText.onTextChanged { text ->
            viewModel.setPinCode(text.toString())
        }

        binding.verificationNotReceivedTextView.setOnClickListener {
            viewModel.onHelpClicked()
        }

        // Editing the number just goes back, the same navigation used after a completed phone
        // number update.
        binding.editPhonenumberTextView.setOnClickListener {
            navigator.navigateBack()
        }
    }

    override fun onSetupAccessibility() {
        with(binding) {
            headlineTextView.setAccessibilityHeadingCompat()
            editPhonenumberTextView.setAccessibilityRole(R.string.accessibility_role_link)
            verificationNotReceivedTextView.setAccessibilityRole(R.string.accessibility_role_link)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun disableAutoFill() {
        // Applied to the activity's decor view, so autofill is excluded for the whole window and
        // all descendants; nothing happens if no activity is attached.
        activity?.window?.decorView?.let { view ->
            view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    enum class Usage {
        REGISTRATION,
        PHONENUMBER_UPDATE,
    }

    companion object {
        /**
         * Usage defaults to REGISTRATION; both arguments are set on the new instance before it is
         * returned, which the lazily built view model relies on.
         */
        fun newInstance(
            userPhoneNumber: String,
            usage: Usage = Usage.REGISTRATION,
        ) = PinCodeFragment()
            .also { it.phoneNumber = userPhoneNumber }
            .also { it.usage = usage }
    }
}
