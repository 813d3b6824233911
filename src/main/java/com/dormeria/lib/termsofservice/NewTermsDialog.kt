/*
 * A dialog that only the view model's actionDone closes, through dismiss. The view model is built
 * lazily through a one-off Dagger component and kept by ViewModelProvider across recreation.
 * Bindings in onCreateDialog wire the legal links from clientInfo, disable the button while
 * accepting and toast errors.
 */
package com.dormeria.lib.termsofservice

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.BaseComponent
import com.dormeria.domain.user.actions.UserActionsComponent
import com.dormeria.lib.termsofservice.databinding.LayoutNewTermsBinding
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.openUrl

/**
 * Asks the user to accept updated terms of service. It cannot be dismissed otherwise.
 */
class NewTermsDialog : DialogFragment() {

    companion object {
        fun newInstance() = NewTermsDialog()
    }

    /**
     * The initializer runs only when ViewModelProvider holds no NewTermsViewModel for this
     * fragment. Otherwise the kept instance is returned.
     */
    private val viewModel: NewTermsViewModel by lazy {
        val factory = viewModelFactory {
            initializer {
                DaggerNewTermsComponent.builder()
                    .baseComponent(BaseComponent.instance)
                    .userActionsComponent(UserActionsComponent.instance)
                    .build()
                    .newTermsViewModel()
            }
        }
        ViewModelProvider(this, factory)[NewTermsViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment rather than the dialog, so back presses and outside taps do not
        // close it.
        isCancelable = false
        val binding = LayoutNewTermsBinding.inflate(layoutInflater)
        // The button's own listener is set on show, so a failed accept keeps the dialog open.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.new_terms_title)
            .setView(binding.root)
            .setPositiveButton(R.string.new_terms_accept, null)
            .create()
        dialog.setOnShowListener {
            // The button stays enabled again after a failure, so a tap can retry.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { viewModel.onAcceptClicked() }
        }
        // clientInfo is cached in the view model, so rebinding reuses the same data. A null URL
        // makes that link do nothing.
        bind(this, viewModel.clientInfo) { clientInfo ->
            binding.newTermsTosLink.setOnClickListener { clientInfo.termsOfServiceUrl?.let(requireContext()::openUrl) }
            binding.newTermsPrivacyLink.setOnClickListener { clientInfo.privacyPolicyUrl?.let(requireContext()::openUrl) }
            binding.newTermsImprintLink.setOnClickListener { clientInfo.imprintUrl?.let(requireContext()::openUrl) }
        }
        // getButton is null until the dialog has been shown, hence the safe call.
        bind(this, viewModel.isAcceptEnabled) { enabled ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = enabled
        }
        bind(this, viewModel.actionDone) { dismiss() }
        // The message is a TextRef, resolved against the context at display time.
        bind(this, viewModel.actionError) { message ->
            Toast.makeText(requireContext(), message.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
        return dialog
    }
}
