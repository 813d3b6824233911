package com.dormeria.ui.screens.ride.status.actions

import com.dormeria.domain.payment.actions.FindPreferredPaymentMethodAction
import com.dormeria.domain.payment.actions.GetPaymentMethodTypesAction
import com.dormeria.domain.payment.actions.GetPaymentMethodsAction
import com.dormeria.feature.ride.creation.actions.LoadPaymentSetupAction
import javax.inject.Inject
import com.dormeria.feature.ride.creation.actions.DefaultLoadPaymentSetupAction as RideCreationLoadPaymentSetupAction

/**
 * The payment setup of ride creation, under the name the ride status, tipping and failed-payment
 * graphs build it by.
 */
class DefaultLoadPaymentSetupAction @Inject constructor(
    getPaymentMethodTypesAction: GetPaymentMethodTypesAction,
    getPaymentMethodsAction: GetPaymentMethodsAction,
    findPreferredPaymentMethodAction: FindPreferredPaymentMethodAction,
) : LoadPaymentSetupAction by RideCreationLoadPaymentSetupAction(
    getPaymentMethodTypesAction,
    getPaymentMethodsAction,
    findPreferredPaymentMethodAction,
)
