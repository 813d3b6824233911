/*
 * Each list from the payment methods stream is filtered by the types allowed for personal discount
 * purchases and sent on as a PaymentMethodAvailable change.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction
import com.dormeria.domain.payment.actions.StreamPaymentMethodsAction
import com.dormeria.domain.payment.models.PurchaseType
import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.Change
import de.halfbit.knot.EventsBuilder

/**
 * Every change of the user's payment methods, reduced to those that can buy a pass.
 */
internal class PersonalDiscountsEventsFunction(
    private val getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
    private val streamPaymentMethodsAction: StreamPaymentMethodsAction,
) : (EventsBuilder<Change>) -> Unit {

    override fun invoke(events: EventsBuilder<Change>) {
        events.source {
            // The allowed types are requested again for every emitted list. With methods of types
            // A and B and allowed types holding only A, just the method of type A is passed on.
            streamPaymentMethodsAction().flatMapSingle { methods ->
                getPaymentMethodTypesAction(PurchaseType.PERSONAL_DISCOUNT)
                    .map<Change> { types -> Change.PaymentMethodAvailable(methods.filter { it.type in types }) }
            }
        }
    }
}
