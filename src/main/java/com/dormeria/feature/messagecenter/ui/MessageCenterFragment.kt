/*
 * Hosts the inbox as a ComposeView. The view model comes from MessageCenterViewModelFactory, and
 * its viewState is collected as Compose state. Delete, slide-demonstrated and enable-marketing go
 * to the view model. Back and message taps go to the navigator, and a tapped id becomes a message
 * destination.
 */
package com.dormeria.feature.messagecenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dormeria.feature.messagecenter.MessageCenterViewModel
import com.dormeria.feature.messagecenter.MessageCenterViewModelFactory
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.navigator

/**
 * The message centre inbox. A tapped message opens on top of it.
 */
class MessageCenterFragment : Fragment() {

    /**
     * viewModels is lazy, so the factory runs on the first access inside setContent, and the
     * instance is kept across configuration changes.
     */
    private val viewModel: MessageCenterViewModel by viewModels { MessageCenterViewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // collectAsState starts from viewState's current value and recomposes on each new
                // state, while errors is passed as a flow for the content to collect.
                MessageCenterContent(
                    viewState = viewModel.viewState.collectAsState().value,
                    errors = viewModel.errors,
                    onNavigationBackPressed = { navigator.navigateBack() },
                    onMessageClicked = { navigator.navigateTo(Destination.User.MessageCenter.Message(it)) },
                    onMessageDeleted = viewModel::onMessageDeleted,
                    onSlideDemonstrated = viewModel::onSlideDemonstrated,
                    onClickEnableMarketingFeatures = viewModel::onEnableMarketingClicked,
                )
            }
        }

    companion object {
        fun newInstance() = MessageCenterFragment()
    }
}
