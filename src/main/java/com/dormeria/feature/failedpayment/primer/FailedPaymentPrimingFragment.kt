/*
 * Shows the failed-payment primer screen. It lays the view out edge to edge, fills the title from
 * the view model's payment amount, and sends the resolve button and back press through the
 * navigator. The view model comes lazily from ViewModelProvider, so it is created on first use in
 * onViewCreated and kept across configuration changes.
 */
package com.dormeria.feature.failedpayment.primer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dormeria.feature.failedpayment.databinding.FragmentFailedPaymentPrimingBinding
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.navigator
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.utils.binding.bind

public class FailedPaymentPrimingFragment : IokiFragment<FragmentFailedPaymentPrimingBinding>(), BackPressSupport {
    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFailedPaymentPrimingBinding =
        FragmentFailedPaymentPrimingBinding::inflate

    private val viewModel by lazy {
        ViewModelProvider(
            this,
            FailedPaymentPrimingViewModelFactory,
        )[FailedPaymentPrimingViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdge(requireActivity().window).apply {
            fit(view) { Edge.All }
            build()
        }
        // Click handling and amount binding both use binding, so they run only after the view
        // exists.
        bindView()
        viewModel.bind()
    }

    private fun bindView() {
        with(binding) {
            // Resolving replaces every open workflow with the bookings destination.
            failedPaymentResolve.setOnClickListener { navigator.replaceAllWorkflows(Destination.Bookings(true)) }
        }
    }

    private fun FailedPaymentPrimingViewModel.bind() {
        bind(
            this@FailedPaymentPrimingFragment,
            paymentAmount,
        ) {
            with(binding) {
                // Each emitted TextRef is resolved against the current context before it becomes
                // the title.
                failedPaymentTitle.text = it.resolve(requireContext())
            }
        }
    }

    override fun onBackPressed(): Boolean {
        navigator.finishWorkflow()
        return true
    }
}
