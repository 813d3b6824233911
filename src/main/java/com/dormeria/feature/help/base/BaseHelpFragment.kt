/*
 * Provides the shared help screen and leaves subclasses only the job of turning BaseHelpData into
 * menu rows. When the view is created, it fits the app bar and the list to the window edges and
 * attaches the adapter. It then binds the view model's status text, loading flag and menu items to
 * the views. The menu stream comes from passing this fragment's buildMenuItems to the view model,
 * and the rows it emits go into the adapter.
 */
package com.dormeria.feature.help.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dormeria.feature.help.databinding.FragmentSubMenuBinding
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.setText
import com.dormeria.utils.extensions.visible

/**
 * Base help screen.
 */
abstract class BaseHelpFragment : IokiFragment<FragmentSubMenuBinding>() {

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubMenuBinding =
        FragmentSubMenuBinding::inflate
    protected val adapter = BaseHelpAdapter()

    private val viewModel by viewModels<BaseHelpViewModel> { BaseHelpViewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fits the app bar to the top window edge and the list to the bottom edge, then calls
        // build once both fits are registered.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.recyclerView) { Edge.Bottom }
            build()
        }

        binding.recyclerView.adapter = adapter
        bindViewModel(viewModel)
    }

    private fun bindViewModel(viewModel: BaseHelpViewModel) {
        viewModel.statusText bind { textRef ->
            binding.statusTextView.setText(textRef)
        }
        viewModel.isLoadingIndicatorVisible bind { visible ->
            binding.progressView.visible(visible)
        }

        viewModel.menuItems(::buildMenuItems) bind { items ->
            adapter.update(items)
        }
    }

    /**
     * Builds the menu items based on [BaseHelpData].
     */
    abstract fun buildMenuItems(data: BaseHelpData): List<BaseHelpItem>
}
