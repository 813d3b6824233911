/*
 * Edit-email screen: it forwards typing, save and cancel to the view model, and shows the view
 * model's email, hint, enabled flags, errors and completion in the views. onViewCreated fits
 * insets, attaches click listeners and observable bindings, and only then calls onStart, so values
 * produced when loading starts already have a view to land in. Saving leaves the screen only once
 * actionDone emits, while cancel leaves at once.
 */
package com.dormeria.ui.screens.account.editemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import com.dormeria.R
import com.dormeria.databinding.FragmentAccountEditemailBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.binding.bindEditText
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard

class EditEmailFragment : IokiFragment<FragmentAccountEditemailBinding>() {

    /**
     * Created through EditEmailViewModelFactory and kept for the life of this fragment.
     */
    internal val viewModel: EditEmailViewModel by viewModels { EditEmailViewModelFactory }
    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountEditemailBinding =
        FragmentAccountEditemailBinding::inflate

    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            setTitle(R.string.edit_email_address_title)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(EdgeToEdge(requireActivity().window)) {
            fit(binding.appBarLayout.appBarLayout) { fitPaddingTop() }
            fit(view) { fitPaddingBottom() }
            build()
        }

        bindView()
        bind(viewModel)

        viewModel.onStart()

        binding.emailTextField.requestFocusAndShowKeyboard()
    }

    private fun bind(viewModel: EditEmailViewModel) {
        // Two-way binding: the view model's email fills the field, and each edit goes back through
        // onChangeEmail.
        bindEditText(from = viewModel.email.toObservable(), to = binding.emailTextField) { viewModel.onChangeEmail(it) }
        // The hint is a TextRef, resolved here with the fragment's context.
        bind(from = viewModel.emailHint) { binding.emailTextInputLayout.hint = it.resolve(requireContext()) }

        bind(from = viewModel.actionError) { showSnackbar(it) }
        bind(from = viewModel.actionDone) { navigator.navigateBack() }

        bind(from = viewModel.isSaveEnabled) { binding.updateButton.isEnabled = it }
        bind(from = viewModel.isInputEnabled) { binding.emailTextField.isEnabled = it }
    }

    private fun bindView() {
        binding.updateButton.setOnClickListener { viewModel.onSave() }
        binding.cancelButton.setOnClickListener { navigator.navigateBack() }
    }

    companion object {
        fun newInstance() = EditEmailFragment()
    }
}
