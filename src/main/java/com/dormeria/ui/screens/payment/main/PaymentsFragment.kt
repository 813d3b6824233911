/*
 * Shows the payment entries from PaymentsViewModel in a list and turns the view model's action
 * streams into navigation, a bottom sheet of purchase options and a promo code dialog. Clicks on
 * list rows, error handling and bottom sheet options all go through viewModel.onItemClicked, so
 * the view model decides which action fires next. The fragment passes itself as the callback to
 * the discounts screen, the credits screen and the promo dialog. Each of those callbacks asks the
 * view model to reload.
 */
package com.dormeria.ui.screens.payment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.FragmentPaymentBinding
import com.dormeria.feature.personal.discounts.PersonalDiscountFragment
import com.dormeria.feature.promo.servicecredits.ServiceCreditPromoDialog
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.payment.credits.CreditsFragment
import com.dormeria.ui.widgets.showBottomOptions
import com.dormeria.utils.binding.bindError
import com.dormeria.utils.binding.bind

/**
 * Displays the payment options and navigates to discounts, credits and payment methods.
 */
class PaymentsFragment :
    IokiFragment<FragmentPaymentBinding>(),
    PersonalDiscountFragment.Callback,
    ServiceCreditPromoDialog.Callback,
    CreditsFragment.Callback {

    /**
     * Built lazily on first access with the app-wide factory and scoped to this fragment, so the
     * same instance is returned for the fragment's lifetime.
     */
    private val viewModel: PaymentsViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory
        ).get(PaymentsViewModel::class.java)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentBinding =
        FragmentPaymentBinding::inflate

    /**
     * The title is set again every time the toolbar is read, not once.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = this@PaymentsFragment.getString(R.string.payment_title)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(viewModel)
        val window = requireActivity().window
        // The app bar takes the top system inset and the list takes the bottom one, so the content
        // is not drawn under the status or navigation bars.
        EdgeToEdge(window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.recyclerView) { Edge.Bottom }
            build()
        }
    }

    private fun bind(viewModel: PaymentsViewModel) {
        // One handler is shared by the adapter, the error binding and both bottom sheet options,
        // so every user choice reaches the view model the same way.
        val onItemClicked = viewModel::onItemClicked
        val adapter = PaymentsAdapter(onItemClicked)
        bind(this, viewModel.items) { adapter.updateItems(it) }
        bindError(viewModel.error, onItemClicked)
        // Each emission opens a new bottom sheet, and the redeem code option is always included.
        bind(this, viewModel.actionShowPurchaseOptions) { purchaseOptions ->
            showBottomOptions {
                option {
                    iconId = purchaseOptions.redeemCodeItem.iconId
                    text = purchaseOptions.redeemCodeItem.text
                    onClick = { onItemClicked(purchaseOptions.redeemCodeItem.onClickEvent) }
                }
                // The credits option is only offered when the view model provides one
                purchaseOptions.buyCreditsItem?.let { buyCreditsItem ->
                    option {
                        iconId = buyCreditsItem.iconId
                        text = buyCreditsItem.text
                        onClick = { onItemClicked(buyCreditsItem.onClickEvent) }
                    }
                }
            }
        }
        val appProgressBar = binding.appBarLayout.appProgressBar
        bind(this, viewModel.progressBarVisible) { appProgressBar.isVisible = it }

        // Passing this fragment as the callback means onDiscountsChanged runs when the discounts
        // screen reports a change.
        bind(this, viewModel.actionGoToPasses) {
            navigator.navigateTo(PersonalDiscountFragment.newInstance(this))
        }
        bind(this, viewModel.actionBuyServiceCredits) {
            navigator.navigateTo(CreditsFragment.newInstance(this))
        }

        // The payment method screens are reached through navigator destinations rather than
        // fragment instances, so they have no callback into this fragment.
        bind(this, viewModel.actionGoToCards) {
            navigator.navigateTo(Destination.Payment.CreditCards.List)
        }
        bind(this, viewModel.actionGoToSepa) {
            navigator.navigateTo(Destination.Payment.Sepa.List)
        }
        bind(this, viewModel.actionGoToPaypal) {
            navigator.navigateTo(Destination.Payment.Paypal.List)
        }
        bind(this, viewModel.actionGoToLogPayAccount) {
            navigator.navigateTo(Destination.Payment.LogPayAccount(Destination.Payment.LogPayAccount.Redirection.BACK))
        }
        bind(this, viewModel.actionEnterCode) {
            showPromoCodeDialog()
        }

        // The adapter was created before the bindings, so updates from viewModel.items already
        // target it.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        )
    }

    /**
     * The dialog uses the parent fragment's child manager, so requireParentFragment throws
     * IllegalStateException if this fragment is not nested in another fragment.
     */
    private fun showPromoCodeDialog() {
        ServiceCreditPromoDialog.newInstance(this)
            .show(
                requireParentFragment().childFragmentManager,
                "service-credit-promo-dialog"
            )
    }

    /**
     * Discount, credit and promo code changes all lead to the same full reload.
     */
    override fun onDiscountsChanged() {
        viewModel.reload()
    }

    override fun onCreditsChanged() {
        viewModel.reload()
    }

    override fun onPromoCodeSuccess() {
        viewModel.reload()
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         */
        fun newInstance(): PaymentsFragment {
            // Takes no arguments, so the new fragment needs no bundle.
            return PaymentsFragment()
        }
    }
}
