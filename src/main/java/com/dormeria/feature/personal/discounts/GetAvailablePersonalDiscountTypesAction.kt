/*
 * Contract for loading the available personal discount types as a single RxJava Single.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.api.models.ApiPersonalDiscountType
import io.reactivex.Single

interface GetAvailablePersonalDiscountTypesAction {

    operator fun invoke(): Single<List<ApiPersonalDiscountType>>
}
