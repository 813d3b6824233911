/*
 * Collects a service-credit promo code in an alert dialog and hands each edit and redeem request
 * to a PromoCodeViewModel built for SERVICE_CREDITS. onCreateDialog inflates the binding and
 * builds the dialog, and onCreateView returns that same root. onViewCreated then wires the field's
 * listeners and observes the view model. Button state, errors and success all come back from view
 * model streams, and on success the target fragment is notified through Callback before the dialog
 * closes.
 */
package com.dormeria.feature.promo.servicecredits

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dormeria.feature.promo.PromoCodeType
import com.dormeria.feature.promo.PromoCodeViewModel
import com.dormeria.feature.promo.PromoCodeViewModelFactory
import com.dormeria.feature.promo.R
import com.dormeria.feature.promo.databinding.DialogPromosBinding
import com.dormeria.textref.TextRef
import com.dormeria.ui.widgets.MaskTextWatcher
import com.dormeria.ui.widgets.createSnackbar
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard
import com.dormeria.utils.extensions.setOnClearListener
import com.dormeria.utils.extensions.setOnDoneListener
import com.dormeria.utils.extensions.setText

class ServiceCreditPromoDialog : DialogFragment() {
    private var _binding: DialogPromosBinding? = null
    private val binding get() = _binding!!
    private val viewModel: PromoCodeViewModel by viewModels { PromoCodeViewModelFactory(PromoCodeType.SERVICE_CREDITS) }
    /**
     * Casts dialog to the AlertDialog returned by onCreateDialog, so it may only be read once that
     * dialog exists.
     */
    private val positiveButton get() = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)

    companion object {
        // The generic bound makes the target both a Fragment and a Callback, which the cast in the
        // success observer relies on.
        fun <C> newInstance(callback: C): ServiceCreditPromoDialog where C : Fragment, C : Callback = ServiceCreditPromoDialog().also { dialog ->
            dialog.setTargetFragment(callback, 0)
        }
    }

    /**
     * The binding was already inflated in onCreateDialog, which runs first, so no new inflation
     * happens here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes any later binding access fail fast instead of holding the
        // destroyed view.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogPromosBinding.inflate(layoutInflater)
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.promo_redeem, null)
            .setNegativeButton(R.string.common_cancel) { _, _ -> dismiss() }
            .create().apply {
                // Setting the click handler after show replaces the builder's default, so pressing
                // redeem does not dismiss the dialog; only the success observer does.
                setOnShowListener {
                    positiveButton.setOnClickListener {
                        viewModel.onRedeemButtonClicked()
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val promoViewModel = viewModel
        bindView(promoViewModel)
        bindViewModel(promoViewModel)
    }

    private fun bindView(viewModel: PromoCodeViewModel) = binding.run {
        redeemEditText.setOnClearListener {
            viewModel.onPromoCodeTextChanged("")
        }
        // The hint and the mask share one pattern of four groups of four.
        redeemEditText.hint = "####-####-####-####"
        redeemEditText.setOnDoneListener { viewModel.onRedeemButtonClicked() }
        redeemEditText.addTextChangedListener(MaskTextWatcher("####-####-####-####") {
            viewModel.onPromoCodeTextChanged(it)
        })
        // Nineteen matches the masked length: sixteen characters plus three dashes.
        redeemEditText.filters = arrayOf(specialCharacterFilter, InputFilter.LengthFilter(19), InputFilter.AllCaps())
        redeemEditText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        redeemEditText.requestFocusAndShowKeyboard(true)
    }

    private fun bindViewModel(viewModel: PromoCodeViewModel) {
        bind(viewModel.promoCodeText) { promoCodeText ->
            if (binding.redeemEditText.text.toString() != promoCodeText) {
                binding.redeemEditText.setText(promoCodeText)
            }
        }
        bind(viewModel.redeemButtonEnabled) {
            positiveButton.isEnabled = it
        }
        bind(viewModel.error) {
            // A null value clears the layout's error.
            binding.redeemEditTextLayout.error = it.value?.resolve(requireContext())
        }
        bind(viewModel.redeemedSuccessfully) {
            createSnackbar(
                text = TextRef.stringRes(R.string.credits_confirmed_purchase),
                duration = Snackbar.LENGTH_INDEFINITE,
                dismissText = TextRef.stringRes(R.string.common_ok)
            )?.show()
            (targetFragment as Callback).onPromoCodeSuccess()
            dismiss()
        }
        bind(viewModel.redeemButtonText) {
            positiveButton.setText(it)
        }
    }
    interface Callback {
        fun onPromoCodeSuccess()
    }
}
