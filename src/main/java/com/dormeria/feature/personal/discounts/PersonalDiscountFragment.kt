/*
 * Hosts the personal discounts screen as a Compose view inside a fragment and routes the view
 * model's one-shot actions to dialogs and navigation. The fragment obtains the view model through
 * a factory, renders it, and binds three action streams once the view exists. When a purchase
 * finishes it navigates back and then tells its target fragment, which must implement Callback,
 * that discounts changed.
 */
package com.dormeria.feature.personal.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind

class PersonalDiscountFragment : Fragment() {
    private val viewModel: PersonalDiscountsViewModel by viewModels {
        PersonalDiscountsViewModelFactory
    }

    /**
     * The view is a ComposeView, so all screen layout comes from PersonalDiscountContent, whose
     * back handler navigates back.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PersonalDiscountContent(
                    viewModel,
                    { navigator.navigateBack() },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel(viewModel)
    }

    private fun bindViewModel(viewModel: PersonalDiscountsViewModel) {
        // The user's choice in the payment-method dialog goes back to the view model together with
        // this fragment, so the purchase runs with the chosen discount and payment method.
        bind(viewModel.actionConfirmPurchase) { items ->
            showItemConfirmationDialog(items) { item ->
                viewModel.onBuyDiscountClicked(
                    selectedDiscount = item.selectedDiscount,
                    paymentMethod = item.paymentMethod,
                    fragment = this,
                )
            }
        }
        // Navigation happens before the callback, and the cast needs the target fragment set
        // through newInstance.
        bind(viewModel.actionDone) {
            navigator.navigateBack()
            (targetFragment as Callback).onDiscountsChanged()
        }

        bind(viewModel.actionSetupPayment, navigator::navigateTo)
    }

    interface Callback {
        fun onDiscountsChanged()
    }

    companion object {
        /**
         * The generic bounds make sure the target fragment implements Callback, which the cast on
         * actionDone relies on.
         */
        fun <C> newInstance(callback: C): PersonalDiscountFragment
            where C : IokiFragment<*>, C : Callback {
            return PersonalDiscountFragment().apply {
                setTargetFragment(callback, 0)
            }
        }
    }
}
