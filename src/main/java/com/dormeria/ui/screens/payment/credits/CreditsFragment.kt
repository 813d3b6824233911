/*
 * Hosts the credits screen as Compose content driven by a fragment-scoped CreditsViewModel. Clicks
 * in the content go to the view model, and credit changes go to the target fragment's Callback.
 * Once the view exists, view model actions are bound to navigation, a payment-method dialog and
 * back press.
 */
package com.dormeria.ui.screens.payment.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.utils.showItemConfirmationDialog
import com.dormeria.utils.binding.bind

class CreditsFragment : Fragment() {

    companion object {
        /**
         * The generic bounds force the caller to be both an IokiFragment and a Callback, which is
         * what lets the later cast of targetFragment succeed.
         */
        fun <C> newInstance(callback: C): CreditsFragment where C:IokiFragment<*>, C:CreditsFragment.Callback {
            val fragment = CreditsFragment()
            fragment.setTargetFragment(callback, 0)
            return fragment
        }
    }

    interface Callback {
        fun onCreditsChanged()
    }

    /**
     * Lazy, so the view model is obtained from the app-wide factory on first use in onCreateView;
     * being keyed to this fragment, the same instance serves both the content and bindViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AppComponent.instance.viewModelFactory)
                .get(CreditsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            CreditsContent(
                viewModel,
                composeView.context,
                {
                    viewModel.onViewClicked(it)
                },
                {
                    // The target fragment set in newInstance is always a Callback
                    (targetFragment as Callback).onCreditsChanged()
                }
            )
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding waits until the view is created so that dialogs and navigation have a view to
        // act on.
        bindViewModel(viewModel)
    }

    private fun bindViewModel(vm: CreditsViewModel) = with(vm) {
        bind(actionSetupPayment, getNavigator(this@CreditsFragment)::navigateTo)
        // The dialog's chosen item carries both the package and payment method, which go back to
        // the view model with this fragment.
        bind(actionShowPaymentOptionsDialog) { items ->
            showItemConfirmationDialog(
                title = TextRef.stringRes(R.string.payment_select_method),
                items = items,
                formatItem = { it.text },
                onItemSelection = {
                    vm.onBuyPackageClicked(it.selectedPackage, it.paymentMethod, this@CreditsFragment)
                },
                buttonText = TextRef.stringRes(R.string.payment_buy_now),
            )
        }
        bind(actionOnBackPressed) { requireActivity().onBackPressed() }
    }
}
