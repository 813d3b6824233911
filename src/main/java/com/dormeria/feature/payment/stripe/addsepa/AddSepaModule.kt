/*
 * Binds AddSepaActions for the Stripe component by building it from the payment-method action, the
 * user profile and bootstrap repositories, the backend service and the Stripe adapter.
 */
package com.dormeria.feature.payment.stripe.addsepa

import com.dormeria.api.service.IokiService
import com.dormeria.domain.payment.actions.AddStripePaymentMethodAction
import com.dormeria.lib.stripe.StripeAdapter
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import dagger.Module
import dagger.Provides

@Module
class AddSepaModule {

    /**
     * Unscoped, so every request for AddSepaActions builds a new instance.
     */
    @Provides
    fun providesAddSepaActions(
        addStripePaymentMethodAction: AddStripePaymentMethodAction,
        userProfileRepository: UserProfileRepository,
        bootstrapRepository: BootstrapRepository,
        iokiService: IokiService,
        stripeAdapter: StripeAdapter,
    ): AddSepaActions = AddSepaActions(addStripePaymentMethodAction, userProfileRepository, bootstrapRepository, iokiService, stripeAdapter)
}
