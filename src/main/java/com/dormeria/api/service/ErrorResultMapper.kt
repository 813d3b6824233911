package com.dormeria.api.service

import io.reactivex.functions.Function
import java.io.IOException

/** Turns a failed call into an error result: no connection, or anything else. */
class ErrorResultMapper private constructor() : Function<Throwable, Result<Nothing>> {
    override fun apply(error: Throwable): Result<Nothing> =
        if (error is IOException) Result.Error.Connectivity(error) else Result.Error.Generic(error)

    companion object {
        @JvmField
        val INSTANCE = ErrorResultMapper()
    }
}
