/*
 * Turns backend refusals for unaccepted terms into a signal and reports those errors as handled.
 */
package com.dormeria.plugins.tosnotaccepted

import com.dormeria.api.ApiErrorInterceptor
import com.dormeria.api.service.Result

private const val HTTP_FORBIDDEN = 403
private const val CODE_TOS_NOT_ACCEPTED = "tos_not_accepted"

class TosNotAcceptedResultInterceptor(private val signaler: TosNotAcceptedSignaler) : ApiErrorInterceptor {
    override fun intercept(error: Result.Error.Api): Boolean {
        // Needs status 403 and at least one tos_not_accepted error code; a 403 with no errors
        // returns false.
        if (error.httpStatusCode != HTTP_FORBIDDEN || error.errors.none { it.code == CODE_TOS_NOT_ACCEPTED }) return false
        signaler.signalTosNotAccepted()
        return true
    }
}
