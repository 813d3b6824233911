/*
 * Shows a screen for editing the user's phone number and wires it to EditPhoneNumberViewModel.
 * Once the view exists, it fits the app bar and bottom space to the system insets, attaches the
 * button listeners, and binds view model outputs to the widgets. Typing in the number field flows
 * back through phoneNumberChanged, and the update button calls updateButtonClicked. The view
 * model's outputs set the hint, error message, progress bar and enabled states.
 * actionNavigateToPinCode replaces this screen with the pin code screen.
 */
package com.dormeria.feature.user.edit.phonenumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.dormeria.feature.user.edit.phonenumber.databinding.FragmentEditPhoneNumberBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.user.pincode.PinCodeFragment
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.binding.bindEditText
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard
import com.dormeria.utils.extensions.visible

class EditPhoneNumberFragment : IokiFragment<FragmentEditPhoneNumberBinding>() {

    companion object {
        fun newInstance() = EditPhoneNumberFragment()
    }

    /**
     * The view model is scoped to this fragment and created by editPhoneNumberViewModelFactory.
     */
    private val viewModel: EditPhoneNumberViewModel by viewModels { editPhoneNumberViewModelFactory() }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditPhoneNumberBinding =
        FragmentEditPhoneNumberBinding::inflate

    /**
     * The title is set again each time the toolbar is read.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.edit_phonenumber_title)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top inset is applied to the app bar and the bottom inset to the bottom space;
        // build() applies both fits.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.bottomSpace) { Edge.Bottom }
            build()
        }

        bindView()
        bindViewModel(viewModel)

        binding.numberEditText.requestFocusAndShowKeyboard()
    }

    @Suppress("LongMethod")
    private fun bindViewModel(viewModel: EditPhoneNumberViewModel) {
        with(viewModel) {
            // This is a two-way binding: phoneNumber fills the field, and each edit is sent back
            // through phoneNumberChanged.
            bindEditText(phoneNumber, binding.numberEditText) { number ->
                this@EditPhoneNumberFragment.viewModel.phoneNumberChanged(number)
            }
            bind(phoneNumberHint) { hint -> binding.numberEditText.hint = hint }
            // Each error the view model emits is shown as a snackbar.
            bind(actionShowError) { error -> showSnackbar(error) }
            bind(progressBarVisible) { isVisible -> binding.appBarLayout.appProgressBar.visible(isVisible) }
            bind(numberInputEnabled) { enabled -> binding.numberEditText.isEnabled = enabled }
            bind(updateButtonEnabled) { enabled -> binding.updateButton.isEnabled = enabled }
            // The top screen is replaced rather than pushed. The pin code screen gets the emitted
            // number and the PHONENUMBER_UPDATE usage.
            bind(actionNavigateToPinCode) { pinPhoneNumber ->
                navigator.replaceTopWith(
                    PinCodeFragment.newInstance(
                        pinPhoneNumber,
                        PinCodeFragment.Usage.PHONENUMBER_UPDATE,
                    ),
                )
            }
            // A true value sets the error text; a false value clears any shown error.
            bind(isPhoneNumberInvalid) { invalid ->
                binding.phoneNumberTextInputLayout.error =
                    if (invalid) getString(R.string.phone_number_error_invalid_number) else null
            }
        }
    }

    private fun bindView() {
        // Cancel only navigates back and does not notify the view model.
        binding.cancelButton.setOnClickListener {
            navigator.navigateBack()
        }
        binding.updateButton.setOnClickListener {
            viewModel.updateButtonClicked()
        }
    }
}
