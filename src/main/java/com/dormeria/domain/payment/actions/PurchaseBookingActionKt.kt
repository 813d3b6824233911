/*
 * Holds two purchase helpers. One turns an API error with HTTP 409 into an
 * Http409ConflictException carrying the server's message or a generic one; the other fetches a
 * ride and emits its version.
 */
package com.dormeria.domain.payment.actions

import com.dormeria.api.service.Http409ConflictException
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.getUserErrorMessage
import com.dormeria.api.service.mapResultOrError
import com.dormeria.libraries.R
import com.dormeria.textref.TextRef
import io.reactivex.Single

internal fun Result.Error.Api.throwIfConflict() {
  if (httpStatusCode == 409) {
    throw Http409ConflictException(
      this.getUserErrorMessage() ?: TextRef.stringRes(R.string.common_error_generic)
    )
  }
}

internal fun IokiService.fetchRideVersion(rideId: String): Single<Int> = getRide(rideId)
  .mapResultOrError()
  .map { it.version }
