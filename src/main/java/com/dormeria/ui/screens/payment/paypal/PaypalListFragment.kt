/*
 * Shows the user's PayPal payment methods in a list, with an add button and a delete confirmation
 * dialog, all driven by PaypalListViewModel. Clicks go from the views to the view model's handler
 * methods. The view model's streams are bound back onto the adapter, the add button, the progress
 * bar, the error display and the navigator. All setup happens in onViewCreated: views are wired
 * first, then the streams are bound.
 */
package com.dormeria.ui.screens.payment.paypal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dormeria.R
import com.dormeria.databinding.FragmentPaypalListBinding
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.binding.bindError

class PaypalListFragment : IokiFragment<FragmentPaypalListBinding>() {

    /**
     * Lazy, so the provider is only asked for the view model once the fragment uses it. The
     * factory builds the instance, and the provider hands back that stored instance on later
     * requests in the same fragment scope.
     */
    private val viewModel: PaypalListViewModel by lazy {
        ViewModelProvider(
            this,
            PaypalListViewModelFactory
        )[PaypalListViewModel::class.java]
    }

    /**
     * The adapter reports the tapped row's id and name. The name only fills the dialog text; only
     * the id goes to the view model.
     */
    private val adapter = PaypalAdapter(onDeleteClicked = ::showDeletePaypalDialog)

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
    FragmentPaypalListBinding = FragmentPaypalListBinding::inflate

    override val drawerLayoutEnabled = false

    override val toolbar: Toolbar get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
        setTitle(R.string.paypal_list_title)
    }

    /**
     * Nothing is deleted until the positive button is pressed. Cancel passes a null listener, so
     * it just closes the dialog.
     */
    private fun showDeletePaypalDialog(id: String, name: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.paypal_list_deletion_dialog_title)
            .setMessage(getString(R.string.paypal_list_deletion_dialog_body, name))
            .setPositiveButton(R.string.common_delete) { _, _ ->
                viewModel.onConfirmDeleteClicked(id)
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    /**
     * Window insets are applied to the app bar at the top and to the bottom spacer at the bottom
     * before any binding happens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(EdgeToEdge(requireActivity().window)) {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.bottomSpace) { Edge.Bottom }
            build()
        }
        bindView()
        bind(viewModel)
    }

    private fun bindView() {
        binding.recyclerView.setEmptyView(binding.emptyGroup)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL)
        )
        binding.floatingActionButton.setOnClickListener {
            viewModel.onAddButtonClicked()
        }
    }

    private fun bind(viewModel: PaypalListViewModel) {
        // Retry taps on errors are routed back to onClickEvent, which closes the reload loop.
        bindError(viewModel.actionShowError, viewModel::onClickEvent)

        this.bind(
            viewModel.paypalItems,
            adapter::setItems
        )

        val floatingActionButton = binding.floatingActionButton
        this.bind(viewModel.addButtonVisible) { floatingActionButton.isVisible = it }

        val appProgressBar = binding.appBarLayout.appProgressBar
        this.bind(viewModel.loadingVisible) { appProgressBar.isVisible = it }

        // The navigator is looked up once, at bind time, and each destination from navigate is
        // passed to it.
        this.bind(
            viewModel.navigate,
            getNavigator(this)::navigateTo
        )
    }
}
