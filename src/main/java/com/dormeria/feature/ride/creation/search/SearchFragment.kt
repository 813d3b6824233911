/*
 * Runs a search screen for choosing a departure or arrival location. The product id and lounge
 * come from arguments set in newInstance, and both the view model and the adapter are built from
 * them. Query edits go to the view model, and its results go into the list. When the view model
 * emits a chosen address, the fragment hides the keyboard, passes the address to the target
 * fragment through Callback and navigates back. Back taps are tracked per lounge, and errors
 * appear as a snackbar.
 */
package com.dormeria.feature.ride.creation.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dormeria.domain.ride.models.Lounge
import com.dormeria.feature.ride.creation.R
import com.dormeria.feature.ride.creation.databinding.FragmentSearchBinding
import com.dormeria.feature.ride.creation.domain.Location
import com.dormeria.lib.navigator.navigator
import com.dormeria.lib.tracking.event.SetRoute
import com.dormeria.lib.tracking.track
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.widgets.createSnackbar
import com.dormeria.utils.binding.bind
import com.dormeria.utils.binding.bindEditText
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.hideKeyboard
import com.dormeria.utils.extensions.requestFocusAndShowKeyboard

class SearchFragment : IokiFragment<FragmentSearchBinding>() {

    /**
     * The factory lambda runs only on first access, so productId is read after newInstance has set
     * it, not at construction.
     */
    private val viewModel: SearchViewModel by viewModels {
        SearchViewModelFactory(productId)
    }
    /**
     * Lazy because it needs both the view model and lounge. It is first touched by the
     * searchResults binding or in bindView, whichever runs first.
     */
    private val adapter: SearchAdapter by lazy { SearchAdapter(viewModel, lounge) }

    private var productId: String by FragmentArgumentDelegate()

    private var lounge: Lounge by FragmentArgumentDelegate()

    override val toolbar: Toolbar get() = binding.includeToolbar.root

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding =
        FragmentSearchBinding::inflate

    /**
     * The title and icon are set before the bindings, and the adapter is attached to the list
     * after the view model bindings are registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(binding.coordinatorLayout) {}
            fit(binding.constraintLayout) {}
        }.build()

        initView()
        bindViewModel(viewModel)
        bindView()
    }

    /**
     * Hides the keyboard before the base class tears the view down, while the edit text is still
     * reachable through binding.
     */
    override fun onDestroyView() {
        binding.searchEditText.hideKeyboard()
        super.onDestroyView()
    }

    private fun initView() {
        // Each branch of the exhaustive when assigns resId, so it is definitely set before use. A
        // new Lounge value would need both an icon and a title here.
        val resId: Int
        val toolbarTitleRes = when (lounge) {
            Lounge.Departure -> {
                resId = R.drawable.ic_start
                R.string.trip_search_origin_title
            }

            Lounge.Arrival -> {
                resId = R.drawable.ic_destination
                R.string.trip_search_destination_title
            }
        }
        binding.includeToolbar.root.setTitle(toolbarTitleRes)
        binding.icon.setImageResource(resId)
    }

    private fun bindView() {
        binding.recyclerView.addItemDecoration(
            DividerBetweenItemsDecoration(binding.recyclerView.context),
        )
        binding.recyclerView.adapter = adapter

        // Focus moves straight to the edit text, so the screen title is announced explicitly for
        // accessibility users.
        binding.includeToolbar.root.announceForAccessibility(binding.includeToolbar.root.title)

        binding.searchEditText.requestFocusAndShowKeyboard()
        binding.clearButton.setOnClickListener {
            binding.searchEditText.setText("")
        }
    }

    private fun bindViewModel(viewModel: SearchViewModel) {
        bindEditText(viewModel.queryText, binding.searchEditText) { query ->
            viewModel.onQueryChanged(query)
        }

        bind(viewModel.searchResults) { results ->
            adapter.updateItems(results)
        }

        // Hides the keyboard and clears focus before handing over the address. The callback runs
        // before navigateBack, so the target receives the address before this screen is left.
        bind(viewModel.actionLocationSelected) { location ->
            binding.searchEditText.hideKeyboard()
            binding.searchEditText.clearFocus()
            (targetFragment as Callback).onLocationSelected(location)
            navigator.navigateBack()
        }

        bind(viewModel.actionGoBack) {
            // The event follows the lounge: Departure reports OriginFormBackCtaTap, and Arrival
            // reports DestFormBackCtaTap.
            track(
                when (lounge) {
                    Lounge.Departure -> SetRoute.OriginFormBackCtaTap
                    Lounge.Arrival -> SetRoute.DestFormBackCtaTap
                },
            )
            navigator.navigateBack()
        }

        // The error is consumed only when the user taps the OK action. If createSnackbar returns
        // null, nothing is shown.
        bind(viewModel.actionShowError) { consumable ->
            createSnackbar(
                targetView = binding.coordinatorLayout,
                text = consumable.value,
                dismissText = TextRef.stringRes(R.string.common_ok),
                dismissAction = { consumable.consume() },
            )?.show()
        }
    }

    interface Callback {
        fun onLocationSelected(location: Location.Address)
    }

    companion object {
        /**
         * The two bounds on C guarantee the callback is a Fragment, as setTargetFragment needs,
         * and a Callback, as the later cast needs. Request code 0 is not read in this class.
         */
        fun <C> newInstance(productId: String, lounge: Lounge, callback: C): SearchFragment where C : Fragment, C : Callback {
            return SearchFragment().apply {
                this.productId = productId
                this.lounge = lounge
                this.setTargetFragment(callback, 0)
            }
        }
    }
}
