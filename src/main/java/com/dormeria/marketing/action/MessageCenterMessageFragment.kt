/*
 * Shows one message-center message by id: the toolbar takes its title from the shared inbox, and a
 * MessageFragment is hosted in this screen's container. The toolbar getter also swaps in a close
 * icon when this screen is the only back-stack entry. onViewCreated fits the app bar to the top
 * edge and then adds the child fragment, so messageId must be set before the view is created.
 */
package com.dormeria.marketing.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.dormeria.lib.marketing.R
import com.dormeria.lib.marketing.databinding.FragmentMarketingMessageBinding
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.MessageFragment

internal class MessageCenterMessageFragment() : IokiFragment<FragmentMarketingMessageBinding>() {

    /**
     * Both the toolbar getter and onViewCreated read this id.
     */
    var messageId: String by FragmentArgumentDelegate()

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMarketingMessageBinding =
        FragmentMarketingMessageBinding::inflate

    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            // If the inbox has no message with this id, getMessage yields null and the toolbar
            // title is set to null.
            MessageCenter
                .shared()
                .inbox
                .getMessage(messageId)
                .let { it?.title }
                .let { title = it }

            /*
             * If the message-center screen is not below this one on the back stack,
             * the navigation icon is 'close' so the user can close the screen.
             */
            if (parentFragmentManager.backStackEntryCount <= 1) setNavigationIcon(
                R.drawable.ic_close
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window)
            .apply { fit(binding.appBarLayout.appBarLayout) { Edge.Top } }
            .build()

        // Using replace keeps a single MessageFragment in fragmentContainer each time the view is
        // created.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                MessageFragment.newInstance(messageId)
            )
            .commit()
    }
}
