// Stand-in for the part of Braintree/PayPal's servers behind PayPalClient.tokenizePayPalAccount (the browser
// switch to PayPal), BraintreeClient.deliverBrowserSwitchResult, PayPalClient.onBrowserSwitchResult and
// DataCollector.collectDeviceData (braintree paypal / data-collector): PayPal can't be reached here, so a started
// flow counts as approved by the user, and its result is a vaulted-account nonce and device data for the token.
package com.braintreepayments.api

object LocalPayPalFlows {

    private val started = mutableSetOf<String>()

    /** The browser switch: the user approves the PayPal account for the client token. */
    fun start(clientToken: String) {
        synchronized(started) { started += clientToken }
    }

    /** The result of the flow started with the client token, once; null when none was started. */
    fun deliverResult(clientToken: String): Result? {
        if (!synchronized(started) { started.remove(clientToken) }) return null
        return Result(
            nonce = "fake-paypal-vault-nonce-${clientToken.takeLast(12)}",
            deviceData = """{"correlation_id":"${clientToken.takeLast(12)}"}""",
        )
    }

    /** [nonce] stands for the PayPal account, [deviceData] for the device (PayPal's secure element). */
    data class Result(val nonce: String, val deviceData: String)
}
