/*
 * Bridges Braintree's PayPal flow-started callback to a coroutine. A non-null exception resumes
 * the continuation with that error; otherwise it resumes with Unit.
 */
package com.dormeria.domain.payment.actions

import com.braintreepayments.api.PayPalFlowStartedCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class PayPalFlowCallback(
  private val continuation: Continuation<Unit>
) : PayPalFlowStartedCallback {

  override fun onResult(e: Exception?) {
    if (e != null) {
      continuation.resumeWithException(e)
    } else {
      continuation.resume(Unit)
    }
  }
}
