/*
 * Decides whether to remind the user to add a payment method before booking a ride. It awaits the
 * payment method types supported for rides, then the user's stored methods. Connectivity and
 * unknown errors are logged and answered with false, while a successful result is checked against
 * the supported types and the preferred-method lookup.
 */
package com.dormeria.feature.ride.creation.actions

import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction
import com.dormeria.domain.payment.actions.PaymentMethodsResult
import com.dormeria.domain.payment.models.PaymentMethod
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.lib.logger.Logger
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

class DefaultShouldShowPaymentMethodReminderAction @Inject constructor(
    private val getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
    private val getPaymentMethodsAction: GetPaymentMethodsAction,
    private val findPreferredPaymentMethodAction: FindPreferredPaymentMethodAction
) : ShouldShowPaymentMethodReminderAction {
    override suspend fun invoke(): Boolean {
        val supportedMethodTypes = getPaymentMethodTypesAction(PurchaseType.RIDE).await()
        val allMethods = getPaymentMethodsAction().await()

        return when (allMethods) {
            PaymentMethodsResult.ConnectivityError -> {
                Logger.logWarn(this, "Failed get payment methods")
                false
            }

            is PaymentMethodsResult.UnknownError -> {
                Logger.logError(this, "Failed get payment methods")
                false
            }

            is PaymentMethodsResult.Success -> {
                shouldShowReminder(allMethods.methods, supportedMethodTypes)
            }
        }
    }

    /**
     * Show only when there is no preferred payment method, the supported methods
     * are all cash methods and payment types other than cash are supported.
     */
    private fun shouldShowReminder(
        allMethods: List<PaymentMethod>,
        supportedMethodTypes: Set<PaymentMethod.Type>
    ): Boolean {
        // Methods whose types ride purchases do not accept are ignored, both when finding a
        // preferred method and in the cash-only check.
        val supportedMethods = allMethods.filter { it.type in supportedMethodTypes }
        val preferredPaymentMethod = findPreferredPaymentMethodAction(supportedMethods)
        // For example, supported types {CASH} give false and so no reminder, while {CASH} plus any
        // other type give true.
        val hasOtherMethods = supportedMethodTypes.minus(PaymentMethod.Type.CASH).isNotEmpty()

        // An empty supportedMethods list passes all(), so a user with no usable methods is
        // reminded whenever the preferred lookup returns null.
        return preferredPaymentMethod == null && hasOtherMethods &&
            supportedMethods.all { it is PaymentMethod.Cash }
    }
}
