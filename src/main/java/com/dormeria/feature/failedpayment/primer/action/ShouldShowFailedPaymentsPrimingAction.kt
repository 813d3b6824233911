package com.dormeria.feature.failedpayment.primer.action

import com.dormeria.plugins.bootstrap.BootstrapRepository
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/** Whether the user is told about unpaid rides before anything else. */
interface ShouldShowFailedPaymentsPrimingAction {
    suspend operator fun invoke(): Boolean

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultShouldShowFailedPaymentsPrimingAction): ShouldShowFailedPaymentsPrimingAction
    }
}

/**
 * Told once per start: leaving the primer runs the detection again, which must then go on to the
 * next screen.
 */
class DefaultShouldShowFailedPaymentsPrimingAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository,
) : ShouldShowFailedPaymentsPrimingAction {

    private var shown = false

    override suspend fun invoke(): Boolean {
        if (shown) return false
        shown = bootstrapRepository.lookup().ridesWithFailedPayments.isNotEmpty()
        return shown
    }
}
