/*
 * Builds the SEPA list screen, with a RecyclerView fed by SepaAdapter. It connects streams from
 * SepaListViewModel to the list, the loading bar, the add button, the action bottom sheet, the
 * delete confirmation, the email composer and navigation. onViewCreated first applies edge-to-edge
 * insets, then wires up the views, then binds the view model. User input goes back to the view
 * model through its click handlers and the callbacks carried by items.
 */
package com.dormeria.ui.screens.payment.sepas

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.FragmentSepaListBinding
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.navigator.navigator
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.utils.CallableTextIconItem
import com.dormeria.ui.utils.CallableTextItem
import com.dormeria.ui.widgets.showBottomOptions
import com.dormeria.utils.sendEmail
import com.dormeria.utils.binding.bind
import com.dormeria.utils.binding.bindError
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.extensions.visibleOrInvisible

class SepaListFragment : IokiFragment<FragmentSepaListBinding>() {

    companion object {
        fun newInstance() = SepaListFragment()
    }

    override val drawerLayoutEnabled = false

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSepaListBinding =
        FragmentSepaListBinding::inflate

    /**
     * The lazy delegate defers creation until first access in onViewCreated. The factory comes
     * from the app-wide AppComponent instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, AppComponent.instance.viewModelFactory)
            .get(SepaListViewModel::class.java)
    }

    /**
     * The adapter is created once per fragment instance, and setItems replaces its contents on
     * each emission.
     */
    private val adapter = SepaAdapter()

    /**
     * The getter runs on every access, so the title is set again each time the toolbar is read.
     */
    override val toolbar: Toolbar get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
        setTitle(R.string.sepa_list_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top inset is applied to the app bar and the bottom inset to the spacer view, so
        // content clears the system bars.
        EdgeToEdge(requireActivity().window).run {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.bottomSpace) { Edge.Bottom }
            build()
        }

        // bindView runs before the view model is bound, so the adapter is attached before the
        // first item list arrives.
        bindView()
        bind(viewModel)
    }

    private fun bindView() {
        with(binding) {
            recyclerView.setEmptyView(emptyGroup)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

            floatingActionButton.setOnClickListener { viewModel.onAddSepaClicked() }
        }
    }

    /**
     * This is called from onViewCreated with the fragment's own view model. Each stream is paired
     * with the handler that renders it or acts on it.
     */
    fun bind(viewModel: SepaListViewModel) {
        bindError(viewModel.actionShowError, viewModel::onErrorActionClicked)
        with(viewModel) {
            bind(sepaItems, adapter::setItems)
            bind(loadingVisible) { binding.appBarLayout.appProgressBar.visibleOrInvisible(it) }
            bind(addSepaVisible) { binding.floatingActionButton.visible(it) }
            bind(actionShowSepaActions, ::showBottomSheetActions)
            // The email payload is split into its address and body before the mandate request is
            // composed.
            bind(actionOpenEmailClient) { emailData -> sendSepaMandateRequestEmail(emailData.address, emailData.body) }
            bind(actionShowDeleteDialog, ::showDeleteDialog)
            bind(actionOpenAddSepaScreen, navigator::navigateTo)
        }
    }

    /**
     * The item's text is resolved with the current context and inserted into the dialog body. Only
     * the positive button runs the item's callback; cancel just dismisses the dialog.
     */
    private fun showDeleteDialog(callableTextItem: CallableTextItem) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.sepa_list_deletion_dialog_title)
            .setMessage(
                getString(
                    R.string.credit_card_list_deletion_dialog_body,
                    callableTextItem.text.resolve(requireContext())
                )
            )
            .setPositiveButton(R.string.common_delete) { _, _ ->
                callableTextItem.callback()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Options are added to the sheet in the order the view model emitted them.
     */
    private fun showBottomSheetActions(overflowItems: List<CallableTextIconItem>) {
        showBottomOptions { overflowItems.forEach { item -> addOption(item) } }
    }

    /**
     * The trailing lambda handles ActivityNotFoundException when no app handles the email. It logs
     * a warning only if WARN is loggable, then shows a snackbar with an OK action.
     */
    private fun sendSepaMandateRequestEmail(address: TextRef, body: TextRef) {
        sendEmail(
            address = address,
            subject = TextRef.stringRes(R.string.sepa_list_request_mandate_email_subject),
            body = body,
            chooserTitle = TextRef.stringRes(R.string.sepa_list_request_mandate)
        ) { e: ActivityNotFoundException ->
            if (Logger.isLoggable(Severity.WARN)) {
                Logger.logWarn(this@SepaListFragment, "No email client installed", e)
            }
            showSnackbar(
                TextRef.stringRes(R.string.common_email_client_missing),
                dismissText = TextRef.stringRes(R.string.common_ok)
            )
        }
    }
}
