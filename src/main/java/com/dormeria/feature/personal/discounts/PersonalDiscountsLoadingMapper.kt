/*
 * RxJava function reading the loading flag from a State; the result is cast to R without a check.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.State
import io.reactivex.functions.Function

class PersonalDiscountsLoadingMapper<T : Any, R> : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(state: T): R =
        (state as State).loading as R
}
