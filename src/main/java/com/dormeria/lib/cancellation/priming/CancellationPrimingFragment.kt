/*
 * Shows a cancellation message with either an OK button or a button that opens a public transport
 * link in another app, chosen by whether a URI was supplied. The two factory functions fill the
 * delegated argument properties, which differ only in the workflow flag. onViewCreated applies
 * edge-to-edge fitting, fills the views, wires the clicks, then moves accessibility focus to the
 * screen. The OK button, the close button and a back press all lead to navigateBack.
 */
package com.dormeria.lib.cancellation.priming

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormeria.lib.cancellation.priming.databinding.FragmentCancellationPrimingBinding
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.widgets.createSnackbar
import com.dormeria.utils.focusForAccessibility
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.FragmentNullableArgumentDelegate
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible

class CancellationPrimingFragment : IokiFragment<FragmentCancellationPrimingBinding>(), BackPressSupport {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCancellationPrimingBinding =
        FragmentCancellationPrimingBinding::inflate
    private var messageArg: TextRef by FragmentArgumentDelegate<TextRef>()
    private var publicTransportUriArg: Uri? by FragmentNullableArgumentDelegate<Uri>()
    /**
     * Set to true only by newInstanceFinishingWorkflow and false by newInstance; navigateBack
     * reads it to choose the exit.
     */
    private var finishesWorkflow: Boolean by FragmentArgumentDelegate<Boolean>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EdgeToEdge(requireActivity().window).apply {
            fit(view) { }
            build()
        }
        initView()
        bindViews()
        view.focusForAccessibility()
    }

    /**
     * Always navigates, then returns true for every back press.
     */
    override fun onBackPressed(): Boolean {
        navigateBack()
        return true
    }

    private fun initView() {
        binding.messageView.setText(messageArg)
        // The two checks are opposite, so exactly one group is visible: with a URI the open-app
        // group, without one the OK group.
        binding.openAppGroup.visible(publicTransportUriArg != null)
        binding.okGroup.visible(publicTransportUriArg == null)
    }

    private fun bindViews() {
        binding.okButton.setOnClickListener { navigateBack() }
        binding.closeButton.setOnClickListener { navigateBack() }
        binding.openAppButton.setOnClickListener {
            // The open-app group only shows when the URI is non-null, so this null check guards a
            // case the layout already hides.
            publicTransportUriArg
                ?.let {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = it
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // ACTION_VIEW for this URI; the snackbar replaces the crash, and the null-safe
                    // call skips show if createSnackbar returns null.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No app can handle the public transport link
                        createSnackbar(
                            TextRef.stringRes(R.string.cancellation_pt_app_missing),
                            dismissText = TextRef.stringRes(R.string.common_ok)
                        )?.show()
                    }
                }
        }
    }

    private fun navigateBack() {
        // A fragment from newInstanceFinishingWorkflow ends the whole workflow here, while one
        // from newInstance only pops back one step.
        if (finishesWorkflow) {
            getNavigator().finishWorkflow()
        } else {
            getNavigator().navigateBack()
        }
    }

    companion object {
        fun newInstanceFinishingWorkflow(
            message: TextRef,
            publicTransportUri: Uri? = null
        ): CancellationPrimingFragment =
            CancellationPrimingFragment().also {
                it.messageArg = message
                it.publicTransportUriArg = publicTransportUri
                it.finishesWorkflow = true
            }

        fun newInstance(
            message: TextRef,
            publicTransportUri: Uri? = null
        ): CancellationPrimingFragment =
            CancellationPrimingFragment().also {
                it.messageArg = message
                it.publicTransportUriArg = publicTransportUri
                it.finishesWorkflow = false
            }
    }
}
