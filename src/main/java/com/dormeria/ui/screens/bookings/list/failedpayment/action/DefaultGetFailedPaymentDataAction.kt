/*
 * Gathers the rides whose payment failed, the outstanding amount and the payment setup into one
 * result for the failed-payment screen. The work runs in a coroutine turned into an Rx Single. Any
 * Exception other than cancellation becomes a Failure, so subscribers get a result rather than an
 * error. The steps run one after another: rides, products from the bootstrap lookup, amount, then
 * payment setup, and a failing step skips the rest.
 */
package com.dormeria.ui.screens.bookings.list.failedpayment.action

import com.dormeria.api.models.getPayment
import com.dormeria.domain.payment.models.Money
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.feature.failedpayment.action.GetOutstandingMoneyAmountAction
import com.dormeria.feature.failedpayment.action.GetRidesWithFailedPaymentsAction
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.bookings.list.Booking
import com.dormeria.utils.extensions.messageText
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

/**
 * What the failed-payments tab shows: the unpaid rides, their sum and the methods to pay it with.
 * The Single does not fail.
 */
interface GetFailedPaymentDataAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(val data: FailedPaymentData) : Result()

        /** [message] is null when there is nothing (more) to tell the user. */
        data class Failure(val message: TextRef?) : Result()
    }
}

/** [amount] is null when no ride is left unpaid. */
data class FailedPaymentData(
    val bookings: List<Booking>,
    val amount: Money?,
    val paymentMethods: List<PaymentMethod>,
    val preferredPaymentMethod: PaymentMethod?,
)

class DefaultGetFailedPaymentDataAction @Inject constructor(
    private val getRidesWithFailedPaymentsAction: GetRidesWithFailedPaymentsAction,
    private val bootstrapRepository: BootstrapRepository,
    private val getOutstandingMoneyAmountAction: GetOutstandingMoneyAmountAction,
    private val loadPaymentSetupAction: LoadPaymentSetupAction,
) : GetFailedPaymentDataAction {

    /**
     * rxSingle runs the block when the Single is subscribed, and each new subscription runs it
     * again.
     */
    override fun invoke(): Single<GetFailedPaymentDataAction.Result> = rxSingle {
        try {
            val rides = getRidesWithFailedPaymentsAction()
            // Each ride's product is looked up in this list by productId; if an id is missing,
            // first throws, and the catch below turns that into a Failure.
            val products = bootstrapRepository.lookup().products
            // Any amount result other than Success leaves amount null instead of failing the load;
            // it is also dropped later when there are no rides, so zero rides with a successful
            // amount still give null.
            val amount = (getOutstandingMoneyAmountAction() as? GetOutstandingMoneyAmountAction.Result.Success)?.amount
            // Paid now like a tip: with any method but cash.
            when (val setup = loadPaymentSetupAction.perform(PurchaseType.TIP).await()) {
                is LoadPaymentSetupAction.Result.Failure -> GetFailedPaymentDataAction.Result.Failure(setup.userMessage)
                is LoadPaymentSetupAction.Result.Success -> GetFailedPaymentDataAction.Result.Success(
                    FailedPaymentData(
                        bookings = rides.map { ride ->
                            Booking(
                                rideId = ride.id,
                                state = ride.state,
                                failedPayment = true,
                                pickup = ride.pickup,
                                origin = ride.origin,
                                destination = ride.destination,
                                payment = ride.getPayment(),
                                product = products.first { it.id == ride.productId },
                                moreOptions = emptySet(),
                            )
                        },
                        amount = amount.takeIf { rides.isNotEmpty() },
                        paymentMethods = setup.paymentSetup.paymentMethods,
                        preferredPaymentMethod = setup.paymentSetup.preferredPaymentMethod,
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the Single stops the coroutine instead of producing a
            // Failure.
            throw e
        } catch (e: Exception) {
            // Logged as a warning; the Failure's message comes from messageText applied to the
            // exception.
            logWarn(this, e)
            GetFailedPaymentDataAction.Result.Failure(e.messageText())
        }
    }
}
