/*
 * Shows a registration form that pushes each toggle change, text edit and click to a
 * RegistrationViewModel and draws the model's observed state back onto the views. onViewCreated
 * applies edge-to-edge insets, sets the newsletter label, attaches listeners and only then
 * subscribes to the model's streams, so the views are ready before any value reaches them. The
 * model is made lazily on first access, and ViewModelProvider scopes it to this fragment, so it
 * outlives view recreation. The screen leaves only when the model reports that sign-up is
 * complete.
 */
package com.dormeria.feature.user.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModelProvider
import com.dormeria.feature.user.registration.databinding.FragmentRegistrationBinding
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.strategies.IokiStrategy
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.fadeIn
import com.dormeria.utils.extensions.fadeOutThenGone
import com.dormeria.utils.extensions.hideKeyboard
import com.dormeria.utils.extensions.onTextChanged
import com.dormeria.utils.extensions.openUrl
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.setAccessibilityHeadingCompat
import com.dormeria.utils.setAccessibilityRole

class RegistrationFragment : IokiFragment<FragmentRegistrationBinding>() {

    companion object {

        fun newInstance() = RegistrationFragment()
    }

    override val drawerLayoutEnabled = false
    override val disabledStrategies = listOf(IokiStrategy.TermsOfService)

    /**
     * The factory builds a DefaultRegistrationViewModel, but the fragment uses it only through the
     * RegistrationViewModel interface.
     */
    private val viewModel: RegistrationViewModel by lazy {
        ViewModelProvider(this, RegistrationViewModelFactory)
            .get(DefaultRegistrationViewModel::class.java)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegistrationBinding
        get() = FragmentRegistrationBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are passed to fit before build() is called.
        EdgeToEdge(requireActivity().window).apply {
            binding.scrollView.fit { }
            binding.progressView.fit { }
            build()
        }

        setupUi()
        bindView()
        bind(viewModel)
    }

    private fun setupUi() {
        // The label is a format string filled with the service name. It is also set as the content
        // description, so screen readers read the same words.
        getString(
            R.string.profile_registration_newsletter,
            getString(R.string.service_name)
        ).let {
            binding.newsletterToggle.apply {
                text = it
                contentDescription = it
            }
        }
    }

    private fun bindView() {
        with(binding) {
            // Each checked-change listener sends the new state straight to the model, so the model
            // holds the current toggle values instead of reading them at submit time.
            newsletterToggle.setOnCheckedChangeListener { _, isChecked -> viewModel.setNewsletterRequested(isChecked) }
            receiptToggle.setOnCheckedChangeListener { _, isChecked -> viewModel.setReceiptsRequested(isChecked) }
            minimumAgeConfirmationToggle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setMinimumAgeConfirmation(
                    isChecked
                )
            }
            tosToggle.setOnCheckedChangeListener { _, isChecked -> viewModel.setTosAccepted(isChecked) }
            // Text is sent as a String after every edit, not only when focus leaves the field.
            firstNameTextField.onTextChanged { viewModel.setFirstName(it.toString()) }
            lastNameTextField.onTextChanged { viewModel.setLastName(it.toString()) }
            emailTextField.onTextChanged { viewModel.setEmailAddress(it.toString()) }
            signUpButton.setOnClickListener {
                // The keyboard is hidden from the tapped button before the model is told about the
                // sign-up.
                it.hideKeyboard()
                viewModel.signUpClicked()
            }
            privacyPolicyLink.setOnClickListener { viewModel.privacyLinkClicked() }
            tosLink.setOnClickListener { viewModel.termsClicked() }
            imprintLink.setOnClickListener { viewModel.imprintClicked() }
            // Focus is requested after the listeners are attached.
            firstNameTextField.requestFocus()
        }
    }

    /**
     * The headline gets a focus event and the heading role, and the three links are announced with
     * the link role.
     */
    override fun onSetupAccessibility() = binding.run {
        headlineTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        headlineTextView.setAccessibilityHeadingCompat()
        tosLink.setAccessibilityRole(R.string.accessibility_role_link)
        privacyPolicyLink.setAccessibilityRole(R.string.accessibility_role_link)
        imprintLink.setAccessibilityRole(R.string.accessibility_role_link)
    }

    /**
     * Each bind call subscribes one render lambda to one model stream.
     */
    private fun bind(model: RegistrationViewModel) {
        bind(model.emailHintText) {
            with(binding) {
                emailTextInputLayout.hint = it.resolve(requireContext())
            }
        }
        bind(model.actionShowError) {
            showSnackbar(it)
        }
        bind(model.actionSignUpComplete) {
            getNavigator().finishWorkflow()
        }
        bind(model.actionShowUrl) {
            // If the fragment is detached, activity is null and the URL is dropped.
            activity?.openUrl(it)
        }
        bind(model.isReceiptsVisible) {
            binding.receiptToggle.visible(it)
        }
        // If ageConfirming is empty, the toggle is hidden and its old text stays. If it is
        // present, the toggle is shown with the resolved text.
        bind(model.ageConfirming) { confirming ->
            binding.minimumAgeConfirmationToggle.run {
                visible(confirming.isPresent)
                confirming.ifPresent { text = it.resolve(requireContext()) }
            }
        }
        // True fades the overlay in. False fades it out and then sets it to gone.
        bind(model.isProgressVisible) {
            if (it) {
                binding.progressView.fadeIn()
            } else {
                binding.progressView.fadeOutThenGone()
            }
        }
        bind(model.progressText) { binding.progressView.setText(it) }
        bind(model.firstNameValidationError) {
            with(binding) {
                // A null value sets error to null, which clears any message shown before. The same
                // holds for the last name and email fields below.
                firstNameTextInputLayout.error = it.value?.resolve(requireContext())
            }
        }
        bind(model.lastNameValidationError) {
            with(binding) {
                lastNameTextInputLayout.error = it.value?.resolve(requireContext())
            }
        }
        bind(model.emailValidationError) {
            with(binding) {
                emailTextInputLayout.error = it.value?.resolve(requireContext())
            }
        }
        bind(model.isNewsletterToggleVisible) {
            binding.newsletterToggle.visible(it)
        }
    }
}
