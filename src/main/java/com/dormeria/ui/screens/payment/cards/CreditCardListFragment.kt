/*
 * Screen that lists saved credit cards and lets the user add one. After the view is created it
 * applies window insets, sets up the RecyclerView with the adapter, dividers and an empty view,
 * then subscribes to the view model. Card items feed the adapter, the loading flag toggles the
 * toolbar progress bar, errors become snackbars and the add-card action is passed to the
 * navigator. The floating button only forwards to the view model, which decides when to emit the
 * navigation action.
 */
package com.dormeria.ui.screens.payment.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.dormeria.R
import com.dormeria.dagger.component.AppComponent
import com.dormeria.databinding.FragmentCreditCardListBinding
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.visibleOrInvisible

class CreditCardListFragment : IokiFragment<FragmentCreditCardListBinding>() {

    override val drawerLayoutEnabled: Boolean = false

    /**
     * The getter sets the title again each time the toolbar is read.
     */
    override val toolbar: Toolbar
        get() = binding.appBarLayout.includeToolbar.iokiToolbar.apply {
            setTitle(getString(R.string.credit_card_list_title))
        }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreditCardListBinding =
        FragmentCreditCardListBinding::inflate

    /**
     * Created on first use, here inside bindViewModel. Because the fragment is the owner, the same
     * view model is returned after a configuration change.
     */
    private val viewModel: CreditCardListViewModel by lazy {
        ViewModelProvider(
            this,
            AppComponent.instance.viewModelFactory
        ).get(CreditCardListViewModel::class.java)
    }

    /**
     * Held by the fragment itself, so a recreated view reuses this adapter and its last items.
     */
    private val adapter = CreditCardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets go to the app bar at the top, the list on both sides and the bottom spacer below,
        // so the list is not padded at the bottom itself.
        EdgeToEdge(requireActivity().window).apply {
            fit(binding.appBarLayout.appBarLayout) { Edge.Top }
            fit(binding.recyclerView) { Edge.Left + Edge.Right }
            fit(binding.bottomSpace) { Edge.Bottom }
            build()
        }

        bindView()
        viewModel.bindViewModel()
    }

    private fun bindView() {
        binding.recyclerView.setEmptyView(binding.emptyGroup)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(binding.recyclerView.context, DividerItemDecoration.VERTICAL))
        binding.floatingActionButton.setOnClickListener {
            viewModel.onAddCard()
        }
    }

    /**
     * Written as an extension on the view model so its streams can be named directly, without a
     * prefix.
     */
    fun CreditCardListViewModel.bindViewModel() {
        bind(creditCardItems, adapter::setItems)
        bind(isLoadingVisible) { isVisible ->
            binding.appBarLayout.appProgressBar.visibleOrInvisible(isVisible)
        }
        bind(error, ::showSnackbar)
        // The bound reference calls getNavigator() once, here, and reuses that navigator for every
        // later emission.
        bind(actionOpenAddCreditCardScreen, getNavigator()::navigateTo)
    }

    companion object {

        fun newInstance(): CreditCardListFragment =
            CreditCardListFragment()
    }
}
