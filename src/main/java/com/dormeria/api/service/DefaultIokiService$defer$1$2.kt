package com.dormeria.api.service

import io.reactivex.functions.Function
import java.io.IOException

/** Turns a failed call into an error result: no connection, or anything else. */
@Suppress("ClassName")
class `DefaultIokiService$defer$1$2` private constructor() : Function<Throwable, Result<Nothing>> {
    override fun apply(error: Throwable): Result<Nothing> =
        if (error is IOException) Result.Error.Connectivity(error) else Result.Error.Generic(error)

    companion object {
        @JvmField
        val INSTANCE = `DefaultIokiService$defer$1$2`()
    }
}
