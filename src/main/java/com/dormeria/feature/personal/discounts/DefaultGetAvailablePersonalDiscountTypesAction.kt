/*
 * Fetches the available personal discount types from IokiService and turns each failed Result into
 * a thrown exception, so subscribers of the Single get either the type list or an error.
 * Connectivity errors carry a no-connection text, and other API and generic errors carry a generic
 * text. Intercepted API errors surface as InterruptedException instead.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.api.models.ApiPersonalDiscountType
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.Result
import com.dormeria.api.service.logApiError
import com.dormeria.lib.logger.logError
import com.dormeria.lib.logger.logWarn
import com.dormeria.textref.TextRef
import io.reactivex.Single
import javax.inject.Inject

class DefaultGetAvailablePersonalDiscountTypesAction @Inject constructor(
    private val iokiService: IokiService
) : GetAvailablePersonalDiscountTypesAction {

    /**
     * Exceptions thrown inside map reach subscribers through onError of the returned Single.
     */
    override fun invoke(): Single<List<ApiPersonalDiscountType>> =
        iokiService.getAvailablePersonalDiscountTypes()
            .map { result ->
                when (result) {
                    is Result.Success -> result.data

                    is Result.Error.Api -> {
                        logApiError(this, result) { "error on getting available personal discount types" }
                        if (result.intercepted) {
                            // an intercepted error is propagated as InterruptedException
                            throw InterruptedException()
                        } else {
                            throw AvailablePaymentsTypeException(TextRef.stringRes(R.string.common_error_generic))
                        }
                    }

                    is Result.Error.Connectivity -> {
                        // Connectivity problems are logged only as a warning, unlike the other
                        // error kinds.
                        logWarn(this, result.error)
                        throw AvailablePaymentsTypeException(TextRef.stringRes(R.string.common_no_connection))
                    }

                    is Result.Error.Generic -> {
                        // Any other failure is logged as an error and reported with the generic
                        // text.
                        logError(this, result.error)
                        throw AvailablePaymentsTypeException(TextRef.stringRes(R.string.common_error_generic))
                    }
                }
            }
}
