package com.dormeria.feature.payment.logpay

import com.dormeria.feature.payment.logpay.account.LogPayRedirection
import com.dormeria.feature.payment.logpay.account.ManageLogPayAccountViewModel
import dagger.assisted.AssistedFactory

/** Builds the account view model for where the user goes once the account is saved. */
@AssistedFactory
interface ManageLogPayAccountViewModelAssistedFactory {
    fun create(redirection: LogPayRedirection): ManageLogPayAccountViewModel
}
