/*
 * Hosts the primer product picker. List taps and the select button are forwarded to the view
 * model, and the view model's streams fill the adapter, finish the workflow, show errors and
 * enable the button. In onViewCreated, the views and subscriptions are wired before start() sends
 * Change.Start, so this order should be kept.
 */
package com.dormeria.lib.product.picker.primer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.product.picker.ProductPickerAdapter
import com.dormeria.lib.product.picker.databinding.FragmentProductPickerPrimerBinding
import com.dormeria.lib.product.picker.primer.dagger.ProductPickerPrimerViewModelFactory
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind

class ProductPickerPrimerFragment : IokiFragment<FragmentProductPickerPrimerBinding>() {
    companion object {
        fun newInstance(): ProductPickerPrimerFragment =
            ProductPickerPrimerFragment()
    }

    /**
     * Resolved on first access, which happens in onViewCreated or from a list tap, not when the
     * fragment is constructed.
     */
    private val viewModel: ProductPickerPrimerViewModel by lazy {
        ViewModelProvider(
            this,
            ProductPickerPrimerViewModelFactory
        ).get(ProductPickerPrimerViewModel::class.java)
    }

    /**
     * Created once per fragment instance. It outlives any single view and is attached to the
     * current list in bindViews each time the view is created.
     */
    private val productPickerAdapter = ProductPickerAdapter(
        onSelected = { viewModel.productSelected(it) }
    )

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductPickerPrimerBinding
        get() = FragmentProductPickerPrimerBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies edge-to-edge handling to the root view for its top and bottom edges.
        EdgeToEdge(requireActivity().window).apply {
            fit(view) { Edge.TopBottom }
            build()
        }

        bindViews()
        viewModel.bind()
        viewModel.start()
    }

    private fun bindViews() {
        binding.productPickerList.adapter = productPickerAdapter
        binding.selectButton.setOnClickListener {
            viewModel.productChosen()
        }
    }

    /**
     * Written as an extension so the view model's streams can be named without qualification. Each
     * stream is passed with a handler to the imported bind utility.
     */
    internal fun ProductPickerPrimerViewModel.bind() {
        bind(productItems) { productItems ->
            productPickerAdapter.setProducts(productItems)
        }

        // actionDone emits once at most, so the workflow is finished a single time.
        bind(actionDone) {
            navigator.finishWorkflow()
        }

        bind(showError) { showSnackbar(it) }

        // The select button follows enableButton, which is derived from every state.
        bind(enableButton) {
            binding.selectButton.isEnabled = it
        }
    }
}
