// Stand-in for the Airship message centre (com.urbanairship.messagecenter): shows one message and marks it read.
package com.urbanairship.messagecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class MessageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inbox = MessageCenter.shared().inbox
        val message = inbox.getMessage(requireArguments().getString(MESSAGE_ID))
        return WebView(requireContext()).apply {
            message?.let {
                loadDataWithBaseURL(null, it.body, "text/html", "utf-8", null)
                inbox.markMessagesRead(setOf(it.messageId))
            }
        }
    }

    companion object {
        private const val MESSAGE_ID = "messageId"

        @JvmStatic
        fun newInstance(messageId: String) = MessageFragment().apply { arguments = bundleOf(MESSAGE_ID to messageId) }
    }
}
