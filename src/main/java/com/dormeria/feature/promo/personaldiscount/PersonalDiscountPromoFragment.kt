/*
 * Runs a screen where the user types a personal-discount promo code, redeems it and sees the codes
 * already redeemed. User input goes to a PromoCodeViewModel built for
 * PromoCodeType.PERSONAL_DISCOUNT. The model's observable state then sets the field text, the
 * button's enabled state and label, the field error, the progress bar and the list. onViewCreated
 * fits the app bar and list to the window edges, then binds model-to-view before attaching the
 * view-to-model listeners.
 */
package com.dormeria.feature.promo.personaldiscount

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dormeria.feature.promo.PromoCodeType
import com.dormeria.feature.promo.PromoCodeViewModel
import com.dormeria.feature.promo.PromoCodeViewModelFactory
import com.dormeria.feature.promo.R
import com.dormeria.feature.promo.databinding.FragmentPromosBinding
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.hideKeyboard
import com.dormeria.utils.extensions.onTextChanged
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard
import com.dormeria.utils.extensions.setOnClearListener
import com.dormeria.utils.extensions.setOnDoneListener
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visibleOrInvisible

class PersonalDiscountPromoFragment : IokiFragment<FragmentPromosBinding>() {

    companion object {
        fun newInstance() = PersonalDiscountPromoFragment()
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromosBinding =
        FragmentPromosBinding::inflate

    /**
     * The factory fixes the promo type, so this screen's model only handles personal-discount
     * codes.
     */
    private val viewModel: PromoCodeViewModel by viewModels {
        PromoCodeViewModelFactory(PromoCodeType.PERSONAL_DISCOUNT)
    }

    /**
     * Each access re-applies the title, so it is set whenever the base class reads the toolbar.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.also { toolbar ->
            toolbar.title = getString(R.string.nav_item_promos)
        }

    /**
     * Created with the fragment, not the view, so it outlives a destroyed and recreated view and
     * is reattached in bindView.
     */
    private val adapter = PromosAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.redeemedCodesRecyclerView) { Edge.Bottom }
        }.build()

        bindViewModel(viewModel)
        bindView(viewModel)
    }

    private fun bindView(model: PromoCodeViewModel) {
        binding.apply {
            redeemEditText.filters =
                arrayOf(InputFilter.AllCaps())
            redeemedCodesRecyclerView.adapter = adapter
            redeemedCodesRecyclerView.isNestedScrollingEnabled = false
            redeemButton.setOnClickListener {
                model.onRedeemButtonClicked()
            }

            redeemEditText.onTextChanged { model.onPromoCodeTextChanged(it) }
            redeemEditText.setOnClearListener { model.onPromoCodeCleared() }
            // Returns true (Done handled) only after triggering a redeem; while the button is
            // disabled it returns false, so Done cannot redeem input the button would refuse.
            redeemEditText.setOnDoneListener {
                if (redeemButton.isEnabled) {
                    model.onRedeemButtonClicked()
                    true
                } else {
                    false
                }
            }
            // The visible-password variation asks the keyboard for no word suggestions or
            // autocorrection, which would alter codes.
            redeemEditText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            redeemEditText.requestFocusAndShowKeyboard()
        }
    }

    private fun bindViewModel(model: PromoCodeViewModel) = with(model) {
        bind(promoCodeText) { promoCode ->
            if (binding.redeemEditText.text.toString() != promoCode) {
                binding.redeemEditText.setText(promoCode)
            }
        }
        bind(redeemButtonEnabled) { binding.redeemButton.isEnabled = it }
        // A null inner value sets the error to null, which clears the field's error message.
        bind(error) { binding.redeemEditTextLayout.error = it.value?.resolve(requireContext()) }
        bind(redeemedPromos) { newCodes ->
            adapter.setItems(newCodes)
        }
        bind(loading) { binding.appBarLayout.appProgressBar.visibleOrInvisible(it) }
        bind(redeemButtonText) { binding.redeemButton.setText(it) }
    }

    override fun onDestroyView() {
        // Runs before super so the binding's root view still exists when the keyboard is
        // dismissed.
        binding.root.hideKeyboard()
        super.onDestroyView()
    }
}
