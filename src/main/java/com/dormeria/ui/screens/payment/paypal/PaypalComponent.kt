/*
 * Dagger component that builds PaypalListViewModel from its modules and from the BaseComponent and
 * PaymentActionsComponent dependencies, which its builder must receive before build.
 */
package com.dormeria.ui.screens.payment.paypal

import com.dormeria.BaseComponent
import com.dormeria.domain.payment.actions.PaymentActionsComponent
import com.dormeria.feature.payment.logpay.LogPayModule
import com.dormeria.lib.user.actions.GetUserProfileActionBinder
import dagger.Component

@Component(
    dependencies = [
        BaseComponent::class,
        PaymentActionsComponent::class
    ],
    modules = [
        LogPayModule::class,
        PaypalListViewModelModule::class,
        GetUserProfileActionBinder::class
    ]
)

internal interface PaypalComponent {

    fun paypalListViewModel(): PaypalListViewModel
}
