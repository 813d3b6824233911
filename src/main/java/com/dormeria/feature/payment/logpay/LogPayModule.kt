/*
 * Supplies the LogPay actions, each provider making a new default implementation per request.
 * Countries need no dependencies. The URL and form submission actions both go through IokiService.
 * Initial data combines the countries action with the user profile action, so Dagger provides
 * those two first. Each @JvmName fixes the JVM name that the Factory class calls, for example
 * provideGetCountriesAction$feature_payment_logpay_release.
 */
package com.dormeria.feature.payment.logpay

import com.dormeria.api.service.IokiService
import com.dormeria.feature.payment.logpay.actions.DefaultGetCountriesAction
import com.dormeria.feature.payment.logpay.actions.DefaultGetLogPayUrlAction
import com.dormeria.feature.payment.logpay.actions.DefaultLoadInitialDataAction
import com.dormeria.feature.payment.logpay.actions.DefaultSubmitFormAction
import com.dormeria.feature.payment.logpay.actions.GetCountriesAction
import com.dormeria.feature.payment.logpay.actions.GetLogPayUrlAction
import com.dormeria.feature.payment.logpay.actions.LoadInitialDataAction
import com.dormeria.feature.payment.logpay.actions.SubmitFormAction
import com.dormeria.lib.user.actions.GetUserProfileAction
import dagger.Module
import dagger.Provides

@Module
class LogPayModule {

    @Provides
    @JvmName("provideGetCountriesAction\$feature_payment_logpay_release")
    internal fun provideGetCountriesAction(): GetCountriesAction = DefaultGetCountriesAction()

    @Provides
    @JvmName("provideGetLogPayUrlAction\$feature_payment_logpay_release")
    internal fun provideGetLogPayUrlAction(iokiService: IokiService): GetLogPayUrlAction =
        DefaultGetLogPayUrlAction(iokiService)

    /**
     * Dagger gets GetCountriesAction from provideGetCountriesAction, so this action holds its own
     * DefaultGetCountriesAction instance.
     */
    @Provides
    @JvmName("provideLoadInitialDataAction\$feature_payment_logpay_release")
    internal fun provideLoadInitialDataAction(
        getCountriesAction: GetCountriesAction,
        getUserProfileAction: GetUserProfileAction,
    ): LoadInitialDataAction = DefaultLoadInitialDataAction(getCountriesAction, getUserProfileAction)

    /**
     * Shares IokiService with the URL action but returns a separate DefaultSubmitFormAction each
     * time.
     */
    @Provides
    @JvmName("provideSubmitFormAction\$feature_payment_logpay_release")
    internal fun provideSubmitFormAction(iokiService: IokiService): SubmitFormAction = DefaultSubmitFormAction(iokiService)
}
