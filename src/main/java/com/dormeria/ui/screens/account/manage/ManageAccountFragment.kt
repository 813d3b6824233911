/*
 * Shows the account-management screen inside a fragment by returning a ComposeView that renders
 * ManageAccountContent. The view model's view state is collected as Compose state, so each new
 * value recomposes the content. The view model's errors flow is passed along for the content to
 * consume. Taps come back as ClickEvent values to onViewClicked, which either opens another screen
 * or hands deletion to the view model.
 */
package com.dormeria.ui.screens.account.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dormeria.feature.user.edit.phonenumber.EditPhoneNumberFragment
import com.dormeria.feature.user.privacy.UserPrivacyFragment
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.screens.account.concessionary.ConcessionaryFareFragment
import com.dormeria.ui.screens.account.editemail.EditEmailFragment
import com.dormeria.ui.screens.account.editname.EditNameFragment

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
        // A new ComposeView is built on each onCreateView call. requireContext means this must
        // only run while the fragment is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                ManageAccountContent(
                    state = viewModel.viewStateFlow.collectAsState().value,
                    onViewClicked = ::onViewClicked,
                    errors = viewModel.errors,
                )
            }
        }
    }

    /**
     * Deleting stays with the view model; every other item opens its screen on top of this one.
     */
    private fun onViewClicked(event: ClickEvent) {
        // Only OnConcessionaryFarePressed carries data: the support email that is passed to the
        // next screen.
        when (event) {
            ClickEvent.OnBackPressed -> navigator.navigateBack()
            ClickEvent.OnNamePressed -> navigator.navigateTo(EditNameFragment.newInstance())
            ClickEvent.OnPhoneNumberPressed -> navigator.navigateTo(EditPhoneNumberFragment.newInstance())
            ClickEvent.OnEmailPressed -> navigator.navigateTo(EditEmailFragment.newInstance())
            is ClickEvent.OnConcessionaryFarePressed ->
                navigator.navigateTo(ConcessionaryFareFragment.newInstance(event.supportEmail))
            ClickEvent.OnUserPrivacyPressed -> navigator.navigateTo(UserPrivacyFragment.newInstance())
            // No navigation happens here; the outcome reaches the screen only through the view
            // model's state and errors.
            ClickEvent.OnDeleteUserPressed -> viewModel.onDeleteUser()
        }
    }
}
