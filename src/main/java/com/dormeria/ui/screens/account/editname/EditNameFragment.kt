/*
 * Shows the edit-name screen and wires its views to an EditNameViewModel obtained through the app
 * component's view-model factory. In onViewCreated it fits the app bar and the content to the
 * window insets, sets the click listeners, binds the view-model streams to the views, then calls
 * onStart and focuses the first-name field. Text typed in either field flows back through the
 * watchers, and the update button calls onSave. Both the done signal and the cancel button
 * navigate back.
 */
package com.dormeria.ui.screens.account.editname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.FragmentAccountEditnameBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard

class EditNameFragment : IokiFragment<FragmentAccountEditnameBinding>() {
    companion object {

        fun newInstance(): EditNameFragment {
            return EditNameFragment()
        }
    }

    override val viewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentAccountEditnameBinding = FragmentAccountEditnameBinding::inflate

    /**
     * The instance is created lazily, on first access during onViewCreated. Because it is keyed to
     * this fragment, repeated lookups return the same instance.
     */
    private val viewModel: EditNameViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory
        ).get(EditNameViewModel::class.java)
    }

    override val toolbar: Toolbar
        get() {
            // The title is reapplied each time the getter is read, because apply runs on every
            // access.
            return binding.appBarLayout.includeToolbar.iokiToolbar.apply {
                setTitle(R.string.edit_name_title)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).let {
            it.fit(binding.appBarLayout.appBarLayout, appBarInsetsHandler)
            it.fit(view, contentInsetsHandler)
            it.build()
        }

        bindView()
        // Subscribing before onStart means the streams are already in place when Change.Start
        // reaches the knot.
        bind(viewModel)

        viewModel.onStart()
        binding.firstNameTextField.requestFocusAndShowKeyboard()
    }

    private fun bind(viewModel: EditNameViewModel) {
        with(viewModel) {
            binding.firstNameTextField.let { textfield ->
                bind(firstName, firstNameUpdater(textfield))
                textfield.addTextChangedListener(firstNameWatcher())
            }
            binding.lastNameTextField.let { textfield ->
                bind(lastName, lastNameUpdater(textfield))
                textfield.addTextChangedListener(lastNameWatcher())
            }
            bind(actionError) {
                showSnackbar(it)
            }
            bind(actionDone) {
                navigateBack()
            }
            bind(isSaveEnabled) {
                binding.updateButton.isEnabled = it
            }
            // A single flag drives both fields, so they are enabled or disabled together.
            bind(isInputEnabled) {
                binding.firstNameTextField.isEnabled = it
                binding.lastNameTextField.isEnabled = it
            }
        }
    }

    private fun bindView() {
        binding.run {
            updateButton.setOnClickListener {
                viewModel.onSave()
            }

            cancelButton.setOnClickListener {
                navigateBack()
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateBack()
    }
}
