package com.dormeria.api.service

import com.dormeria.textref.TextRef

/** An API error turned into an exception, with the message to show the user. */
open class ApiErrorException(val userFacingMessage: TextRef) : Exception()

/** The server refused a change made on a stale version (HTTP 409). */
class Http409ConflictException(userFacingMessage: TextRef) : ApiErrorException(userFacingMessage)
