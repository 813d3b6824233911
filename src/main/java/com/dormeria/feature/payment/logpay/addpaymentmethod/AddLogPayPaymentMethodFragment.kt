/*
 * Shows a LogPay web page in a WebView where the user adds a card or SEPA debit payment method,
 * chosen by the type argument. WebView events go to the view model: load progress, the page's
 * JavaScript completion callback, and back presses. The fragment in turn renders the view model's
 * outputs as the URL to load, the progress bar, navigation and snackbar errors. The WebView is
 * configured before bind and onStart so the first URL loads with JavaScript and the bridge already
 * in place.
 */
package com.dormeria.feature.payment.logpay.addpaymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.dormeria.feature.payment.logpay.AddLogPayPaymentMethodViewModelFactory
import com.dormeria.feature.payment.logpay.R
import com.dormeria.feature.payment.logpay.databinding.FragmentAddLogpayPaymentMethodBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.visible

class AddLogPayPaymentMethodFragment : IokiFragment<FragmentAddLogpayPaymentMethodBinding>(), BackPressSupport {

    /**
     * Set by the factory functions below before the fragment is shown; read by the toolbar title
     * and by onStart.
     */
    internal var type: AddLogPayPaymentMethodType by FragmentArgumentDelegate()

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddLogpayPaymentMethodBinding =
            FragmentAddLogpayPaymentMethodBinding::inflate
    private val viewModel by lazy {
        ViewModelProvider(this, AddLogPayPaymentMethodViewModelFactory()).get(AddLogPayPaymentMethodViewModel::class.java)
    }

    /**
     * The title is recomputed from type on each access; the when covers every subtype of the
     * sealed class, so adding a subtype needs a title here.
     */
    override val toolbar: MaterialToolbar get() {
        return binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            setTitle(
                    when (type) {
                        is AddLogPayPaymentMethodType.Card -> getString(R.string.add_credit_card_title)
                        is AddLogPayPaymentMethodType.SepaDebit -> getString(R.string.add_sepa_title)
                    }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).run {
            binding.appBarLayout.appBarLayout.fit { Edge.Top }
            view.fit { Edge.Bottom }
            build()
        }

        binding.logPayWebView.initialize()

        // Observers are attached before onStart so outputs emitted while starting are not missed.
        bind(viewModel)
        viewModel.onStart(type)
    }

    private fun bind(vm: AddLogPayPaymentMethodViewModel) = with(vm) {
        val owner: LifecycleOwner = this@AddLogPayPaymentMethodFragment
        owner.bind(logPayUrl) { consumable ->
            binding.logPayWebView.loadUrl(consumable.value)
            consumable.consume()
        }
        owner.bind(isLoading) { isLoading ->
            binding.appBarLayout.appProgressBar.visible(isLoading)
        }
        owner.bind(loadingProgress) { loadingProgress ->
            binding.appBarLayout.appProgressBar.isIndeterminate = false
            binding.appBarLayout.appProgressBar.progress = loadingProgress
        }
        // Completion and an explicit back request both leave the screen the same way.
        owner.bind(actionComplete) {
            navigator.navigateBack()
        }
        owner.bind(actionNavigateBack) {
            navigator.navigateBack()
        }
        // Steps back within the page's own history instead of leaving the screen.
        owner.bind(actionContentBack) {
            binding.logPayWebView.goBack()
        }
        owner.bind(actionShowErrorMessage) { text ->
            showSnackbar(text)
        }
    }

    private fun WebView.initialize() {
        settings.javaScriptEnabled = true
        // Lets the LogPay page report that it has finished
        addJavascriptInterface(LogPayCompletionJSBridge { viewModel.onLogPayComplete() }, "LogpayCompletionJSBridge")
        // An empty client keeps link navigation inside this WebView rather than handing it to an
        // external browser.
        webViewClient = object : WebViewClient() {}
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                viewModel.onProgress(newProgress)
            }
        }
    }

    /**
     * Always returns true, so the host never handles back itself; the view model uses canGoBack to
     * choose between web history back and leaving.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed(binding.logPayWebView.canGoBack())
        return true
    }
}

/**
 * Builds the screen for a card, passing the optional url through in the type.
 */
fun createAddLogPayCreditCardFragment(url: String? = null): IokiFragment<*> =
        AddLogPayPaymentMethodFragment().apply {
            type = AddLogPayPaymentMethodType.Card(url)
        }

fun createAddLogPaySepaFragment(url: String? = null): IokiFragment<*> =
        AddLogPayPaymentMethodFragment().apply {
            type = AddLogPayPaymentMethodType.SepaDebit(url)
        }
