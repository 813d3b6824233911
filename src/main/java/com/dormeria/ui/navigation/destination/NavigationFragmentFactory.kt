/*
 * Builds a new Fragment for each Destination the app can show, one per call to create.
 * Destinations that carry data pass it on either through a newInstance method or by setting a
 * property on the new fragment. The two ride-booking destinations share rideCreation, which sets a
 * StartData on a RideCreationFragment. A destination without a branch throws
 * IllegalArgumentException, so a new Destination type needs a branch here to get a screen.
 */
package com.dormeria.ui.navigation.destination

import androidx.fragment.app.Fragment
import com.dormeria.feature.failedpayment.primer.FailedPaymentPrimingFragment
import com.dormeria.feature.help.support.SupportFragment
import com.dormeria.feature.messagecenter.ui.MessageCenterFragment
import com.dormeria.feature.onboarding.OnboardingFragment
import com.dormeria.feature.payment.logpay.account.ManageLogPayAccountFragment
import com.dormeria.feature.payment.logpay.addpaymentmethod.createAddLogPayCreditCardFragment
import com.dormeria.feature.payment.logpay.addpaymentmethod.createAddLogPaySepaFragment
import com.dormeria.feature.payment.stripe.addcard.createAddStripeCreditCardFragment
import com.dormeria.feature.payment.stripe.addsepa.createAddStripeSepaFragment
import com.dormeria.feature.promo.personaldiscount.PersonalDiscountPromoFragment
import com.dormeria.feature.ride.creation.StartData
import com.dormeria.feature.ride.creation.fragment.RideCreationFragment
import com.dormeria.feature.ride.stations.StationsFragment
import com.dormeria.feature.user.login.phonenumber.PhoneNumberFragment
import com.dormeria.feature.user.missing.email.MissingEmailFragment
import com.dormeria.feature.user.referrals.ReferralsFragment
import com.dormeria.feature.user.registration.RegistrationFragment
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.lib.navigator.destination.FragmentFactory
import com.dormeria.lib.paypal.AddPaypalPaymentMethodFragment
import com.dormeria.lib.product.picker.primer.ProductPickerPrimerFragment
import com.dormeria.lib.ticketing.TicketingFragment
import com.dormeria.lib.tracking.primer.TrackingPrimerFragment
import com.dormeria.marketing.action.MessageCenterMessageFragment
import com.dormeria.marketing.primer.MarketingPrimerFragment
import com.dormeria.ui.screens.account.manage.ManageAccountFragment
import com.dormeria.ui.screens.bookings.BookingsFragment
import com.dormeria.ui.screens.payment.cards.CreditCardListFragment
import com.dormeria.ui.screens.payment.main.PaymentsFragment
import com.dormeria.ui.screens.payment.paypal.PaypalListFragment
import com.dormeria.ui.screens.payment.sepas.SepaListFragment
import com.dormeria.ui.screens.permissions.PermissionRationaleFragment
import com.dormeria.ui.screens.ride.status.RideStatusFragment
import javax.inject.Inject

/**
 * Creates the screen for each destination.
 */
class NavigationFragmentFactory @Inject constructor() : FragmentFactory {

    /**
     * Plain destinations are matched by equality and destinations with data by is, which
     * smart-casts destination so its fields can be read. Every destination that
     * DefaultDetectWorkflowAction can return has a branch here.
     */
    override fun create(destination: Destination): Fragment = when (destination) {
        is Destination.Ride.Creation -> rideCreation(
            StartData(destination.productId, destination.origin, destination.destination, destination.bookingTime),
        )
        is Destination.Ride.Booking -> rideCreation(StartData(rideId = destination.rideId))
        is Destination.Ride.Status -> RideStatusFragment.newInstance(destination.rideId, destination.fromBookings)
        is Destination.Ride.Ticketing -> TicketingFragment.newInstance(destination.ticket)
        is Destination.Ride.Stations -> StationsFragment.newInstance(
            destination.station,
            destination.title,
            destination.rideId,
            destination.showPTSchedules,
        )
        is Destination.Bookings -> BookingsFragment.newInstance(destination.navigateToFailedPayments)
        // The Stripe adders and the Paypal adder take no arguments, while the LogPay adders
        // receive the URL their destination carries.
        Destination.Payment.Overview -> PaymentsFragment.newInstance()
        Destination.Payment.CreditCards.List -> CreditCardListFragment.newInstance()
        Destination.Payment.CreditCards.CreateWithStripe -> createAddStripeCreditCardFragment()
        is Destination.Payment.CreditCards.CreateWithLogPay -> createAddLogPayCreditCardFragment(destination.url)
        Destination.Payment.Sepa.List -> SepaListFragment.newInstance()
        Destination.Payment.Sepa.CreateWithStripe -> createAddStripeSepaFragment()
        is Destination.Payment.Sepa.CreateWithLogPay -> createAddLogPaySepaFragment(destination.url)
        // These two Paypal screens are built with their constructors directly, not through
        // newInstance.
        Destination.Payment.Paypal.List -> PaypalListFragment()
        Destination.Payment.Paypal.CreateWithBraintree -> AddPaypalPaymentMethodFragment()
        is Destination.Payment.LogPayAccount -> ManageLogPayAccountFragment().apply {
            // The redirection is assigned on the new fragment after construction, inside apply,
            // rather than passed to a factory method.
            redirection = destination.redirection
        }
        // Authentication opens the phone number screen, and none of these user destinations
        // carries data.
        Destination.User.Authentication -> PhoneNumberFragment.newInstance()
        Destination.User.Registration -> RegistrationFragment.newInstance()
        Destination.User.Onboarding -> OnboardingFragment.newInstance()
        Destination.User.Discounts -> PersonalDiscountPromoFragment.newInstance()
        Destination.User.Referrals -> ReferralsFragment.newInstance()
        Destination.User.Account -> ManageAccountFragment.newInstance()
        // This branch matches only a value equal to the MessageCenter object. A Message
        // destination falls through to its own is branch, which sets messageId on the new
        // fragment.
        Destination.User.MessageCenter -> MessageCenterFragment.newInstance()
        is Destination.User.MessageCenter.Message -> MessageCenterMessageFragment().apply { messageId = destination.id }
        // The Generic screens take no arguments. Support is the only one here that
        // DefaultDetectWorkflowAction never returns.
        Destination.Generic.TrackingPrimer -> TrackingPrimerFragment.newInstance()
        Destination.Generic.PermissionRationale -> PermissionRationaleFragment.newInstance()
        Destination.Generic.ProductPickerPrimer -> ProductPickerPrimerFragment.newInstance()
        Destination.Generic.Support -> SupportFragment.newInstance()
        Destination.Generic.MarketingPrimer -> MarketingPrimerFragment.newInstance()
        // These two are also built with a bare constructor.
        Destination.Generic.MissingEmail -> MissingEmailFragment()
        Destination.Generic.FailedPaymentPrimer -> FailedPaymentPrimingFragment()
        else -> throw IllegalArgumentException("No screen for $destination")
    }

    /**
     * startData is set on the new fragment after construction. Booking passes only the ride id,
     * while Creation passes the product, origin, destination and booking time.
     */
    private fun rideCreation(startData: StartData) = RideCreationFragment().apply { this.startData = startData }
}
