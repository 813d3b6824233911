package com.dormeria.feature.failedpayment.action

import com.dormeria.api.models.ApiProvider
import com.dormeria.lib.logger.logWarn
import com.dormeria.plugins.bootstrap.BootstrapRepository
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.rxSingle

/** Whether the bookings show the rides whose payment failed; the Single does not fail. */
interface ShouldShowFailedPaymentsAction {
    operator fun invoke(): Single<Boolean>
}

/** Only a provider that takes payments in the app can have them paid again there. */
class DefaultShouldShowFailedPaymentsAction @Inject constructor(
    private val getRidesWithFailedPaymentsAction: GetRidesWithFailedPaymentsAction,
    private val bootstrapRepository: BootstrapRepository,
) : ShouldShowFailedPaymentsAction {

    override fun invoke(): Single<Boolean> = rxSingle {
        try {
            bootstrapRepository.lookup().provider.paymentServiceProvider != ApiProvider.PaymentServiceProvider.NONE &&
                getRidesWithFailedPaymentsAction().isNotEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logWarn(e)
            false
        }
    }
}
