package com.dormeria.ui.screens.account.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

class ManageAccountFragment : Fragment() {
    companion object {
        fun newInstance() = ManageAccountFragment()
    }

    // The view model is built by an injecting factory instead of the fragment's default one
    private val viewModel: ManageAccountViewModel by viewModels { appViewModelFactory() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The screen is built in code instead of inflated, so container and savedInstanceState go
        // unused.
        return ComposeView(requireContext()).apply {
            setContent {
                ManageAccountContent(
                    viewState = viewModel.viewStateFlow.collectAsState().value,
                    onDeleteAccountClicked = { viewModel.onDeleteUser() },
                    errors = viewModel.errors,
                )
            }
        }
    }
}
