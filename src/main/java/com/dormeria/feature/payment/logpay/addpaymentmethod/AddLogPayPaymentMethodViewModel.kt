package com.dormeria.feature.payment.logpay.addpaymentmethod

import com.dormeria.lib.event.Consumable
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class AddLogPayPaymentMethodViewModel : AutoDisposingViewModel() {
    /** The LogPay page to load, offered until the web view has taken it. */
    abstract val logPayUrl: Observable<Consumable<String>>
    abstract val isLoading: Observable<Boolean>

    /** How far the page has loaded, 0 to 100. */
    abstract val loadingProgress: Observable<Int>
    abstract val actionComplete: Observable<Unit>
    abstract val actionNavigateBack: Observable<Unit>

    /** Back within the page's own history. */
    abstract val actionContentBack: Observable<Unit>
    abstract val actionShowErrorMessage: Observable<TextRef>

    /** Opens LogPay's page for the type once; a type without address asks the backend for one. */
    abstract fun onStart(type: AddLogPayPaymentMethodType)
    abstract fun onProgress(progress: Int)

    /** The page has added the payment method. */
    abstract fun onLogPayComplete()
    abstract fun onBackPressed(canGoBack: Boolean)
}
