/*
 * Suspend extensions on BraintreeClient that turn two callback-based Braintree calls into
 * suspending calls: collecting device data, and reading the PayPal nonce from a browser switch
 * result. Each wraps its callback in suspendCoroutine. On success it logs at INFO and resumes the
 * caller with the value. Otherwise it logs at WARN and resumes with the error, so the caller sees
 * the error thrown at the suspension point. Logging only happens when that severity is enabled.
 */
@file:JvmName("CompletePaypalFlowActionKt")

package com.dormeria.domain.payment.actions

import android.content.Context
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalClient
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Both functions log under the DefaultCompletePaypalFlowAction class name.
 */
private val TAG = DefaultCompletePaypalFlowAction::class.java.name

internal suspend fun BraintreeClient.getSecureElement(context: Context): String =
    suspendCoroutine { continuation ->
        val dataCollector = DataCollector(this)
        dataCollector.collectDeviceData(context) { secureElement, error ->
            if (secureElement != null) {
                if (Logger.isLoggable(Severity.INFO)) {
                    Logger.logInfo(TAG, "Collected paypal secure element")
                }
                // suspendCoroutine accepts a single resume, so a second invocation of this
                // callback would throw IllegalStateException.
                continuation.resume(secureElement)
            } else {
                val throwable: Throwable = error!!
                if (Logger.isLoggable(Severity.WARN)) {
                    Logger.logWarn(TAG, "Failed to collect paypal secure element", throwable)
                }
                continuation.resumeWithException(throwable)
            }
        }
    }

internal suspend fun BraintreeClient.getPaypalNonce(
    browserSwitchResult: BrowserSwitchResult
): String = suspendCoroutine { continuation ->
    val paypalClient = PayPalClient(this)
    paypalClient.onBrowserSwitchResult(browserSwitchResult) { nonce, error ->
        if (nonce != null) {
            if (Logger.isLoggable(Severity.INFO)) {
                Logger.logInfo(TAG, "Collected paypal nonce")
            }
            // The caller receives the nonce's string field, not the nonce object.
            continuation.resume(nonce.string)
        } else {
            val throwable: Throwable = error!!
            if (Logger.isLoggable(Severity.WARN)) {
                Logger.logWarn(TAG, "Failed to complete paypal browser switch", throwable)
            }
            continuation.resumeWithException(throwable)
        }
    }
}
