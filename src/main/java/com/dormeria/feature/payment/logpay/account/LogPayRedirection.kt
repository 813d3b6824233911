package com.dormeria.feature.payment.logpay.account

import com.dormeria.lib.navigator.destination.Destination

/** Where the user goes once the LogPay account is saved. */
typealias LogPayRedirection = Destination.Payment.LogPayAccount.Redirection
