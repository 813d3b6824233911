/*
 * Shows the outstanding amount of failed ride payments, the controls to pay it, and the list of
 * the rides involved. The view model's observable values and one-shot actions are bound once the
 * view exists. Tapping "add payment method" sets a flag and navigates away. That flag is consumed
 * on the next onStart, or when a back-stack change shows the parent screen on top again, and
 * either way it triggers a payment-method reload. Closing is reported as a fragment result,
 * snackbars are shown through the parent fragment, and Stripe results come in through
 * onActivityResult.
 */
package com.dormeria.ui.screens.bookings.list.failedpayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dormeria.R
import com.dormeria.databinding.FragmentFailedPaymentBinding
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.navigator
import com.dormeria.textref.TextRef
import com.dormeria.ui.edgetoedge.Edge
import com.dormeria.ui.edgetoedge.EdgeToEdge
import com.dormeria.ui.screens.IokiFragment
import com.dormeria.ui.screens.bookings.list.BookingListAdapter
import com.dormeria.ui.widgets.showBottomOptions
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.visible
import com.dormeria.utils.extensions.visibleOrInvisible

class FailedPaymentFragment : IokiFragment<FragmentFailedPaymentBinding>() {

    private val viewModel: FailedPaymentViewModel by lazy {
        ViewModelProvider(this, FailedPaymentViewModelFactory()).get(FailedPaymentViewModel::class.java)
    }

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFailedPaymentBinding =
        FragmentFailedPaymentBinding::inflate

    /**
     * Kept in the fragment arguments, so it is restored when the fragment is recreated; it must be
     * set before actionCloseView fires.
     */
    internal var finishingRequestKey: String by FragmentArgumentDelegate()

    // Set when the user leaves to add a payment method, so the methods are reloaded on return
    private var reloadForNewPaymentMethods = false

    // The workflow stacks the screens opened from here on top of this one, which stays started:
    // the return shows as the bookings being the workflow's top screen again.
    private val returnListener = FragmentManager.OnBackStackChangedListener {
        val screen = requireParentFragment()
        if (screen.parentFragmentManager.findFragmentById(screen.id) == screen) reloadAfterAddingPaymentMethod()
    }

    /**
     * The adapter is created with the fragment rather than the view, and each row click is
     * forwarded to the view model with that row's item.
     */
    private val failedRidesAdapter = BookingListAdapter { viewModel.onRideClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the bottom inset is applied, and only to the ride list.
        EdgeToEdge(requireActivity().window)
            .apply { fit(binding.failedPaymentRides) { Edge.Bottom } }
            .build()

        bindView()

        viewModel.bind()
        // Added after binding and removed in onDestroyView, so the listener never reaches a
        // fragment whose view is gone.
        requireParentFragment().parentFragmentManager.addOnBackStackChangedListener(returnListener)
    }

    override fun onDestroyView() {
        requireParentFragment().parentFragmentManager.removeOnBackStackChangedListener(returnListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This covers returns where this fragment was stopped, while returnListener covers returns
        // where it stayed started.
        reloadAfterAddingPaymentMethod()
    }

    /**
     * The flag is cleared after reloading, so each trip away reloads once even if both onStart and
     * the listener run.
     */
    private fun reloadAfterAddingPaymentMethod() {
        if (reloadForNewPaymentMethods) {
            viewModel.reloadNewPaymentMethods()
            reloadForNewPaymentMethods = false
        }
    }

    private fun bindView() {
        binding.failedPaymentRides.adapter = failedRidesAdapter

        binding.failedPaymentHeader.failedPaymentPay.setOnClickListener {
            viewModel.onPayClicked(this)
        }
        binding.failedPaymentHeader.failedPaymentPayBy.setOnClickListener {
            viewModel.onPayByClicked()
        }

        binding.failedPaymentHeader.failedPaymentAdd.setOnClickListener {
            // The flag is set before navigating, so the return from the payment overview triggers
            // the reload.
            reloadForNewPaymentMethods = true
            navigator.navigateTo(Destination.Payment.Overview)
        }
    }

    private fun FailedPaymentViewModel.bind() {
        bind(showPay) { binding.failedPaymentHeader.failedPaymentPay.visible(it) }
        bind(enableViews) {
            binding.failedPaymentHeader.failedPaymentPay.isEnabled = it
            binding.failedPaymentHeader.failedPaymentPayBy.isEnabled = it
        }
        // The value is optional: the button is made invisible when it is absent, and its text is
        // only replaced when a value is present.
        bind(showPayBy) { payByText ->
            binding.failedPaymentHeader.failedPaymentPayBy.visibleOrInvisible(payByText.isPresent)
            payByText.ifPresent {
                binding.failedPaymentHeader.failedPaymentPayBy.text =
                    getString(R.string.failed_payment_pay_by, it)
            }
        }
        bind(showAddPaymentMethod) { binding.failedPaymentHeader.failedPaymentAdd.visible(it) }
        bind(paymentAmount) {
            binding.failedPaymentHeader.failedPaymentOutstandingMoney.text = it.resolve(requireContext())
            binding.failedPaymentHeader.failedPaymentPay.text = getString(
                R.string.failed_payment_pay,
                it.resolve(requireContext())
            )
        }
        // The title appears on the first count, and the count serves both to pick the plural form
        // and as its format argument, so 3 gives the plural string formatted with 3.
        bind(failedRidesCount) {
            binding.failedPaymentHeader.failedPaymentTitle.visibility = View.VISIBLE
            binding.failedPaymentHeader.failedPaymentCount.text =
                resources.getQuantityString(R.plurals.failed_payment_amount, it, it)
        }
        bind(failedRides) {
            binding.failedPaymentHeader.failedPaymentListTitle.visibility = View.VISIBLE
            failedRidesAdapter.setRideListItems(it)
        }

        bind(actionNavigateToRideStatus) { rideId ->
            navigator.navigateTo(Destination.Ride.Status(rideId, true))
        }

        // Each offered method becomes a row in the bottom sheet, and tapping a row reports that
        // option back to the view model.
        bind(actionShowPaymentMethods) { options ->
            showBottomOptions {
                options.forEach { option ->
                    option(option.text) { viewModel.onPaymentMethodSelected(option) }
                }
            }
        }

        // The pair is destructured into a message and a retry flag. Without retry, the dismiss
        // text is TextRef.EMPTY and dismissing does nothing; with retry, dismissing repeats the
        // pay request.
        bind(actionShowMessage) { (message, retry) ->
            (requireParentFragment() as IokiFragment<*>).showSnackbar(
                text = message,
                targetView = requireParentFragment().requireView(),
                dismissText = if (retry) TextRef.stringRes(R.string.common_retry) else TextRef.EMPTY,
                dismissAction = { if (retry) onPayClicked(this@FailedPaymentFragment) }
            )
        }
        // The result is sent under the key given at creation, with an empty bundle.
        bind(actionCloseView) {
            setFragmentResult(finishingRequestKey, Bundle.EMPTY)
        }

        bind(showLoading) { binding.failedPaymentProgressBar.visibleOrInvisible(it) }

        // The action carries a function that needs this fragment, and launchWhenCreated holds it
        // until the lifecycle is at least CREATED.
        bind(actionStripe3DSecure) { onFragment ->
            lifecycleScope.launchWhenCreated {
                onFragment(this@FailedPaymentFragment)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is passed on with its request code, so the view model decides whether it is
        // a Stripe one, and data may be null.
        viewModel.onStripeResult(requestCode, data)
    }
}
