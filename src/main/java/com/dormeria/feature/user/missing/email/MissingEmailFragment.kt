/*
 * Hosts the missing-email form and connects its input field, confirm button and dialogs to
 * MissingEmailViewModel. After the edge-to-edge insets are set up, the view model's streams drive
 * the field text, the enabled states, snackbar errors, the terms dialog and the end of the
 * workflow. Text edits and clicks flow back into the view model.
 */
package com.dormeria.feature.user.missing.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import com.dormeria.feature.user.missing.email.databinding.FragmentMissingEmailBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.termsofservice.NewTermsDialog
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind

public class MissingEmailFragment : IokiFragment<FragmentMissingEmailBinding>() {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMissingEmailBinding =
        FragmentMissingEmailBinding::inflate

    private val viewModel: MissingEmailViewModel by lazy {
        // Built through ViewModelProvider with MissingEmailViewModelFactory, so the instance is
        // kept across configuration changes of this fragment.
        ViewModelProvider(this, MissingEmailViewModelFactory)[MissingEmailViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EdgeToEdge(requireActivity().window).apply {
            fit(view) { Edge.Top + Edge.Bottom }
            build()
        }
        viewModel.bind()
        binding.bindView()
    }

    private fun FragmentMissingEmailBinding.bindView() {
        confirmButton.setOnClickListener { viewModel.onConfirmClicked() }
    }

    private fun MissingEmailViewModel.bind() {
        binding.emailInput.apply {
            email.bind { setText(it) }
            // Every text change is sent to the view model, and a null sequence is sent as an empty
            // string.
            doOnTextChanged { charSequence, _, _, _ ->
                onChangeEmail(charSequence?.toString().orEmpty())
            }
        }
        actionDone.bind {
            // Finishing the workflow is the only reaction to a successful save.
            navigator.finishWorkflow()
        }
        actionError.bind {
            showSnackbar(it)
        }
        isConfirmEnabled.bind {
            binding.confirmButton.isEnabled = it
        }
        isInputEnabled.bind {
            binding.emailInput.isEnabled = it
        }
        actionShowTosDialog.bind {
            NewTermsDialog.newInstance().show(parentFragmentManager, "new-tos")
        }
    }
}
