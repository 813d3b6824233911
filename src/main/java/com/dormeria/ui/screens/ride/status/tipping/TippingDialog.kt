/*
 * Shows a tip dialog for one ride, whose id is kept through a fragment argument delegate. The
 * binding is inflated in onCreateDialog and serves as both the dialog view and the fragment view
 * until onDestroyView. onViewCreated first subscribes to every view-model output, then attaches
 * the view listeners, and only then calls onStart with the ride id. Outputs drive button labels,
 * selection, the custom input text, errors and loading; every tap is tracked as an analytics event
 * and passed to a view-model handler.
 */
package com.dormeria.ui.screens.ride.status.tipping

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.LayoutTippingDialogBinding
import com.dormeria.lib.tracking.event.RideTip
import com.dormeria.lib.tracking.track
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.utils.showItemSelectionDialog
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.hideKeyboard
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.setAccessibilityRole
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

/**
 * Assigns rideId on the new instance through its FragmentArgumentDelegate property.
 */
fun createTippingDialog(rideId: String): DialogFragment = TippingDialog().apply { this.rideId = rideId }

/**
 * Clears selection only on the group's direct children, not deeper descendants; it resets the
 * fixed tip buttons.
 */
internal fun deselectAll(group: ViewGroup) = group.children.forEach { it.isSelected = false }

class TippingDialog : DialogFragment() {

    /**
     * Created on first access through the app-wide factory, and scoped to this dialog fragment's
     * ViewModelStore.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AppComponent.instance.viewModelFactory).get(TippingDialogViewModel::class.java)
    }

    private var _binding: LayoutTippingDialogBinding? = null
    /**
     * Reading this before onCreateDialog or after onDestroyView throws NullPointerException
     * because of the non-null assertion.
     */
    private val binding: LayoutTippingDialogBinding
        get() = _binding!!

    internal var rideId: String by FragmentArgumentDelegate()

    /**
     * Returns the root inflated in onCreateDialog instead of inflating a new one, so it relies on
     * _binding already being set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Drops the binding reference once the view is destroyed, so any later read of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here because the alert dialog builder needs the view when the dialog is built.
        _binding = LayoutTippingDialogBinding.inflate(layoutInflater)

        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscriptions use the fragment itself, not viewLifecycleOwner, as owner.
        viewModel.bind()

        bindViews()

        setupAccessibility()

        // Runs on every onViewCreated, so each time the view is recreated the ride is started
        // again.
        viewModel.onStart(rideId = rideId)
    }

    private fun setupAccessibility() {
        binding.tipButton1.setAccessibilityRole(R.string.accessibility_role_button)

        binding.tipButton2.setAccessibilityRole(R.string.accessibility_role_button)

        binding.tipButton3.setAccessibilityRole(R.string.accessibility_role_button)

        binding.paymentMethod.setAccessibilityRole(R.string.accessibility_role_button)
    }

    private fun TippingDialogViewModel.bind() {
        val owner: LifecycleOwner = this@TippingDialog

        owner.bind(firstButtonValue) {
            binding.tipButton1.setText(it)
        }

        owner.bind(secondButtonValue) {
            binding.tipButton2.setText(it)
        }

        owner.bind(thirdButtonValue) {
            binding.tipButton3.setText(it)
        }

        owner.bind(tipButtonEnabled) {
            binding.sendTipButton.isEnabled = it
        }

        owner.bind(tipButtonText) {
            binding.sendTipButton.setText(it)
        }

        owner.bind(customMinValue) {
            binding.customTipInputLayout.helperText = it.resolve(requireContext())
        }

        // The formatted value is written back into the field. While the field has focus, the
        // cursor is moved after the new text so typing carries on at the end.
        owner.bind(customTipValue) {
            val text = it.resolve(requireContext())
            binding.customTipInput.setText(text)
            if (binding.customTipInput.hasFocus()) {
                binding.customTipInput.setSelection(text.length)
            }
        }

        // None clears all three buttons. Any other value goes through select(), which also takes
        // focus away from the custom input.
        owner.bind(fixedTipValue) {
            when (it) {
                FixedTipValueButton.None -> deselectAll(binding.buttonLayout)
                FixedTipValueButton.First -> binding.tipButton1.select()
                FixedTipValueButton.Second -> binding.tipButton2.select()
                FixedTipValueButton.Third -> binding.tipButton3.select()
            }
        }

        owner.bind(chosenPaymentMethod) {
            binding.paymentMethod.setText(it)
        }

        owner.bind(chosenPaymentMethodAnalyticsEvent) {
            track(it)
        }

        owner.bind(showPaymentMethodChooser) {
            this@TippingDialog.showItemSelectionDialog(
                TextRef.stringRes(R.string.payment_select_method),
                it
            )
        }

        // tippingDone is a Single, so this runs once. A success snackbar appears only when the
        // value is true and the parent is an IokiFragment; the dialog is dismissed either way.
        owner.bind(tippingDone) { done ->
            if (done) {
                (requireParentFragment() as? IokiFragment<*>)?.showSnackbar(
                    TextRef.stringRes(R.string.tipping_dialog_success_snackbar_text),
                    length = Snackbar.LENGTH_LONG
                )
            }
            dismiss()
        }

        owner.bind(isCustomInputErrorVisible) {
            // The error text reuses the current helper text, which is the minimum amount set by
            // customMinValue; when hidden, the error is emptied and disabled.
            binding.customTipInputLayout.error = if (it) binding.customTipInputLayout.helperText else ""
            binding.customTipInputLayout.isErrorEnabled = it
        }

        // The send button and the payment method view are left alone here; the send button follows
        // tipButtonEnabled instead.
        owner.bind(isLoading) {
            binding.dismissButton.isEnabled = !it

            binding.tipButton1.isEnabled = !it
            binding.tipButton2.isEnabled = !it
            binding.tipButton3.isEnabled = !it
            binding.customTipInputLayout.isEnabled = !it
            binding.progressBar.visible(it)
        }

        owner.bind(error) {
            (requireParentFragment() as? IokiFragment<*>)?.showSnackbar(it)
        }

        // Only true empties the field; false leaves the text as it is. Setting the text also
        // notifies the registered text watcher.
        owner.bind(customInputClear) {
            if (it) {
                binding.customTipInput.setText("")
            }
        }
    }

    private fun bindViews() {
        with(binding.customTipInput) {
            // Typed text is forwarded as it is, and the empty case is sent as an empty string.
            addTextChangedListener(
                TippingDialogTextWatcher(
                    onInputChanged = viewModel::onCustomTipValueChanged,
                    onInputEmpty = { viewModel.onCustomTipValueChanged("") }
                )
            )
            // Puts the cursor after any existing text, or at 0 when the text is null.
            setOnClickListener {
                setSelection(text?.length ?: 0)
            }
            // select() clears this field's focus, so choosing a fixed button ends in the else
            // branch, which restores the hint and hides the keyboard.
            setOnFocusChangeListener { view, focused ->
                if (focused) {
                    track(RideTip.IndividualCtaTap)
                    binding.customTipInputLayout.hint = getString(R.string.tipping_dialog_custom_amount_hint_focused)
                    viewModel.onCustomInputFocused()
                } else {
                    binding.customTipInputLayout.hint = getString(R.string.tipping_dialog_custom_amount_hint)
                    view.hideKeyboard()
                }
            }
        }

        binding.dismissButton.setOnClickListener {
            track(RideTip.CancelCtaTap)
            dismiss()
        }
        binding.sendTipButton.setOnClickListener {
            track(RideTip.TipCtaTap)
            // requireParentFragment throws IllegalStateException if the dialog has no parent
            // fragment.
            viewModel.onSendTipButtonClicked(requireParentFragment())
        }

        binding.tipButton1.setOnClickListener {
            track(RideTip.LittleCtaTap)
            viewModel.onFixedTipValueChosen(FixedTipValueButton.First)
        }

        binding.tipButton2.setOnClickListener {
            track(RideTip.MediumCtaTap)
            viewModel.onFixedTipValueChosen(FixedTipValueButton.Second)
        }

        binding.tipButton3.setOnClickListener {
            track(RideTip.LotsCtaTap)
            viewModel.onFixedTipValueChosen(FixedTipValueButton.Third)
        }

        binding.paymentMethod.setOnClickListener {
            track(RideTip.ChangePaymentIconTap)
            viewModel.onPaymentMethodClicked()
        }
    }

    /**
     * Other buttons are cleared only when this one was not already selected, so tapping a selected
     * button again changes nothing. Focus then moves to the dialog root.
     */
    private fun View.select() {
        if (!isSelected) {
            deselectAll(binding.buttonLayout)
        }
        isSelected = true
        // Move focus away from the custom amount input
        binding.customTipInput.clearFocus()
        requireView().requestFocus()
    }
}
