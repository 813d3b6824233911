/*
 * Shows a form that takes a name, an email and an IBAN and adds a SEPA debit payment method, with
 * the work driven by AddSepaViewModel. onViewCreated first sets up edge-to-edge insets. It then
 * routes the toolbar save click to the view model and binds the view model's state and one-off
 * actions back to the views. The view model can borrow this fragment through a suspend callback,
 * and activity results are passed back to it through onSepaConfirmed. When the view model signals
 * completion, the fragment navigates back.
 */
package com.dormeria.feature.payment.stripe.addsepa

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dormeria.feature.payment.stripe.R
import com.dormeria.feature.payment.stripe.databinding.FragmentAddSepaBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.binding.bindEditText
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible

fun createAddStripeSepaFragment(): IokiFragment<*> = AddStripeSepaFragment()

class AddStripeSepaFragment : IokiFragment<FragmentAddSepaBinding>() {

    override val drawerLayoutEnabled = false
    // The factory builds AddSepaViewModel with no arguments, and viewModels scopes it to this
    // fragment.
    private val viewModel: AddSepaViewModel by viewModels {
        viewModelFactory { initializer { AddSepaViewModel() } }
    }
    private val ibanFormatter = IbanFormatter()

    // The getter runs on every read, setting the title and inflating the menu that saveItem
    // searches for the save entry.
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            title = getString(R.string.add_sepa_title)
            inflateMenu(R.menu.menu_add_sepa)
        }

    private val saveItem: MenuItem
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.menu.findItem(R.id.save)

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddSepaBinding =
        FragmentAddSepaBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is fitted to the top inset and the scroll view to the bottom inset, and
        // build applies both.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.scrollView) { Edge.Bottom }
            build()
        }
        viewModel.apply {
            bindView(this)
            bindViewModel(this)
        }
    }

    private fun bindView(
        viewModel: AddSepaViewModel
    ) {
        saveItem.setOnMenuItemClickListener {
            viewModel.onSaveClicked()
            // Returning false leaves the click unconsumed, so the normal menu item handling can
            // still run.
            false
        }
    }

    @Suppress("LongMethod", "LabeledExpression")
    private fun bindViewModel(viewModel: AddSepaViewModel) {
        viewModel.apply {
            bind(inputsEnabled) { enabled ->
                binding.nameEditText.isEnabled = enabled
                binding.emailEditText.isEnabled = enabled
                binding.ibanEditText.isEnabled = enabled
            }
            bindEditText(name, binding.nameEditText) { value ->
                viewModel.nameValueUpdated(value)
            }
            bindEditText(email, binding.emailEditText) { value ->
                viewModel.emailValueUpdated(value)
            }
            // Reformats the IBAN after every edit
            bindEditText(iban, binding.ibanEditText, ::formatIbanText) { value ->
                viewModel.ibanValueUpdated(value)
            }
            bind(mandateText) { mandate: TextRef ->
                binding.mandateTextView.setText(mandate)
            }
            bind(saveButtonEnabled) { enabled -> saveItem.isEnabled = enabled }
            bind(loadingVisible) { visible: Boolean ->
                binding.appBarLayout.appProgressBar.visible(visible)
            }
            // The view model hands over a suspend block that needs this fragment.
            // launchWhenCreated runs it in lifecycleScope once the lifecycle is at least CREATED,
            // and the scope ends with the fragment.
            bind(actionBorrowFragment) { onFragment: suspend (Fragment) -> Unit ->
                lifecycleScope.launchWhenCreated {
                    onFragment(this@AddStripeSepaFragment)
                }
            }
            bind(actionShowError) { message: TextRef ->
                showSnackbar(message)
            }
            // Completion leaves the screen rather than resetting the form.
            bind(actionComplete) {
                navigator.navigateBack()
            }
        }
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its resultCode, leaving it to onSepaConfirmed to
        // check the request code and data.
        viewModel.onSepaConfirmed(requestCode, data)
    }

    internal fun formatIbanText(editable: Editable) {
        val original = editable.toString()
        val formatted = ibanFormatter.format(original)

        // This stops once the text is already formatted, so the replace below does not keep
        // producing further edits of its own.
        if (formatted == original) return

        // The whole content is replaced in place in the same Editable, not set as new text.
        editable.replace(
            0 /* startIndex */,
            original.length /* endIndex */,
            formatted
        )
    }
}
