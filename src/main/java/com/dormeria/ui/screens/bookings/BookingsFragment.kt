/*
 * Shows bookings in a tabbed pager that starts with active and finished lists and gains a third
 * failed-payments tab when the view model signals it. onViewCreated fits the app bar to the top
 * edge, then builds the pager and tab titles before subscribing to the view model, because that
 * subscription uses the adapter. The failed-payments page reports back through a fragment result
 * under a shared key, which removes the tab and returns to the first page. A back press ends the
 * whole workflow.
 */
package com.dormeria.ui.screens.bookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dormeria.R
import com.dormeria.api.models.ApiRideFilterType
import com.dormeria.databinding.FragmentBookedRidesBinding
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.bookings.list.BookingListFragment
import com.dormeria.ui.screens.bookings.list.failedpayment.createFailedPaymentFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate

class BookingsFragment : IokiFragment<FragmentBookedRidesBinding>(), BackPressSupport {

    private val viewModel: BookingsViewModel by lazy {
        ViewModelProvider(this, BookingsViewModelFactory()).get(BookingsViewModel::class.java)
    }
    /**
     * Set by newInstance; when true, a newly added failed-payments tab is selected at once.
     */
    private var navigateToFailedPayment by FragmentArgumentDelegate<Boolean>()
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    /**
     * The title is reassigned each time this getter is read.
     */
    override val toolbar: Toolbar get() = binding.includeToolbar.iokiToolbar.apply {
        title = getString(R.string.booked_rides_title)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookedRidesBinding
        get() = FragmentBookedRidesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            EdgeToEdge(requireActivity().window).apply {
                fit(appBarLayout) { Edge.Top }
            }.build()
        }
        // bindViews must run first because the bindViewModel callback reads the lateinit adapter.
        bindViews()
        bindViewModel(viewModel)
    }

    private fun bindViews() {
        sectionsPagerAdapter = SectionsPagerAdapter(this@BookingsFragment)
        // Registered on the child manager because the failed-payments page is a child fragment
        // created with the same key; any result drops the tab and animates back to the active
        // list.
        childFragmentManager.setFragmentResultListener(
            FAILED_PAYMENTS_REQUEST_KEY, this
        ) { _, _ ->
            sectionsPagerAdapter.removeFailedPayments()
            binding.viewPager.setCurrentItem(0, true)
        }
        binding.viewPager.adapter = sectionsPagerAdapter
        // Titles follow the adapter positions, and position 2 exists only while the
        // failed-payments page is present.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.booked_rides_active)
                1 -> tab.setText(R.string.booked_rides_finished)
                2 -> tab.setText(R.string.booked_rides_failed_payments)
                else -> error("Invalid position requested: $position")
            }
        }.attach()
    }

    private fun bindViewModel(viewModel: BookingsViewModel) = with(viewModel) {
        bind(actionShowFailedPayments) {
            // Only the first insertion returns true, so a repeated signal neither adds the tab
            // again nor jumps again; the jump is not animated.
            val hasNewFailedPayments = sectionsPagerAdapter.addFailedPayments()
            if (hasNewFailedPayments && navigateToFailedPayment) binding.viewPager.setCurrentItem(2, false)
        }
    }

    override fun onBackPressed(): Boolean {
        // Consumes the back press by closing the whole workflow rather than popping only this
        // screen.
        navigator.finishWorkflow()
        return true
    }

    companion object {
        fun newInstance(navigateToFailedPayments: Boolean) = BookingsFragment().apply {
            this.navigateToFailedPayment = navigateToFailedPayments
        }
    }

    /**
     * The page count is 2 or 3, and the failed-payments page is always the last one, at index 2.
     */
    class SectionsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private var itemCount = 2

        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> BookingListFragment.newInstance(ApiRideFilterType.ACTIVE)
                1 -> BookingListFragment.newInstance(ApiRideFilterType.PAST)
                2 -> createFailedPaymentFragment(FAILED_PAYMENTS_REQUEST_KEY)
                else -> error("No Fragment defined for ViewPager position $position")
            }

        override fun getItemCount(): Int = itemCount

        /**
         * With 3 pages this returns false and notifies nothing; otherwise it appends index 2 and
         * returns true.
         */
        fun addFailedPayments(): Boolean {
            if (itemCount == 3) return false
            itemCount = 3
            notifyItemInserted(2)
            return true
        }

        fun removeFailedPayments() {
            itemCount = 2
            notifyItemRemoved(2)
        }
    }
}

/**
 * Shared by the result listener and createFailedPaymentFragment so that the child's result reaches
 * this screen.
 */
private const val FAILED_PAYMENTS_REQUEST_KEY = "requestKey"
