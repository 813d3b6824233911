/*
 * Fragment for entering and saving a credit card, which forwards user input to a view model and
 * renders that view model's streams. The card widget is inflated from a stub only after the view
 * model emits its Stripe init event, or right away when the view is restored from saved state.
 * Tapping the save menu item passes the widget's card params to the view model, and the Stripe
 * result that comes back through onActivityResult is forwarded to it too. The bindings run the
 * confirmation step, show errors, toggle the progress bar and input enabling, and navigate back
 * once the process finishes.
 */
package com.dormeria.feature.payment.stripe.addcard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormeria.feature.payment.stripe.R
import com.dormeria.feature.payment.stripe.databinding.CreditCardWidgetBinding
import com.dormeria.feature.payment.stripe.databinding.FragmentAddCreditCardBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.isFalse
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.isTouchAccessibilityEnabled

fun createAddStripeCreditCardFragment(): IokiFragment<*> {
    return AddStripeCreditCardFragment()
}

class AddStripeCreditCardFragment : IokiFragment<FragmentAddCreditCardBinding>() {
    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddCreditCardBinding =
        FragmentAddCreditCardBinding::inflate

    override val drawerLayoutEnabled: Boolean = false

    /**
     * Stays null until setupCardInput inflates the stub, so each use goes through safe calls and
     * bindings that fire earlier change nothing.
     */
    private var stripeCardWidgetStubBinding: CreditCardWidgetBinding? = null

    private val viewModel: AddCreditCardViewModel by lazy {
        ViewModelProvider(
            this,
            AddCreditCardViewModelFactory()
        ).get(AddCreditCardViewModel::class.java)
    }

    /**
     * This is computed on every read rather than stored, so each read sets the title again and
     * inflates the menu into the toolbar.
     */
    override val toolbar: Toolbar?
        get() {
            val toolbar = binding.appBarLayout.includeToolbar.iokiToolbar
            toolbar.title = getString(R.string.add_credit_card_title)
            toolbar.inflateMenu(R.menu.menu_add_creditcard)
            return toolbar
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(view) { Edge.Bottom }
        }.build()

        // After recreation the widget is inflated here directly instead of waiting for the view
        // model's stripeInit event.
        if (savedInstanceState != null) {
            // viewing activity got recreated, re-setup card input
            setupCardInput()
        }
        bindView(viewModel)
    }

    /**
     * Only the request code and data reach the view model; the result code is not passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onStripeResult(
            requestCode = requestCode,
            data = data
        )
    }

    private fun setupCardInput() {
        stripeCardWidgetStubBinding = CreditCardWidgetBinding.bind(binding.cardWidgetStub.inflate())

        // The keyboard is raised automatically only when touch accessibility is not reported as
        // enabled.
        if (activity?.isTouchAccessibilityEnabled().isFalse) {
            stripeCardWidgetStubBinding?.stripeCardWidget?.requestFocusAndShowKeyboard()
        }

        binding.appBarLayout.includeToolbar.iokiToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.save -> {
                    // If the widget yields no card params, nothing is sent to the view model.
                    stripeCardWidgetStubBinding?.stripeCardWidget?.cardParams?.let { viewModel.onSaveClicked(it) }
                }
            }
            // The listener's boolean result is whatever the base onOptionsItemSelected returns.
            super.onOptionsItemSelected(menuItem)
        }
    }

    private fun bindView(viewModel: AddCreditCardViewModel) {
        // The emitted value is a suspend block with a Fragment receiver, launched in this
        // fragment's lifecycle scope with the fragment as receiver.
        bind(viewModel.stripeConfirmSetup) { onFragment ->
            lifecycleScope.launchWhenCreated { onFragment(this@AddStripeCreditCardFragment) }
        }

        bind(viewModel.error) { showSnackbar(it) }

        bind(viewModel.processFinished) {
            navigator.navigateBack()
        }

        bind(viewModel.loadingVisible) {
            binding.appBarLayout.appProgressBar.visible(it)
        }

        bind(viewModel.stripeInit) {
            // The event is consumed before the widget is inflated.
            it.consume()
            setupCardInput()
        }

        bind(viewModel.inputsEnabled) {
            // This has no effect while the widget has not yet been inflated.
            stripeCardWidgetStubBinding?.stripeCardWidget?.isEnabled = it
        }
    }
}
