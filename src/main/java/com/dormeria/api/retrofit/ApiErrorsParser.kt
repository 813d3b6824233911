package com.dormeria.api.retrofit

import com.dormeria.api.models.ApiErrorBody
import okhttp3.ResponseBody

/** Reads the errors out of an error response body; an unreadable body gives an empty list. */
interface ApiErrorsParser {
    fun parse(errorBody: ResponseBody?): List<ApiErrorBody.ApiError>
}
