package com.dormeria.feature.payment.logpay.addpaymentmethod

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * Lets LogPay's page say that the payment method is added. The page calls from the WebView's
 * bridge thread; [onComplete] runs on the main thread.
 */
internal class LogPayCompletionJSBridge(private val onComplete: () -> Unit) {

    private val mainThread = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onComplete() {
        mainThread.post(onComplete)
    }
}
