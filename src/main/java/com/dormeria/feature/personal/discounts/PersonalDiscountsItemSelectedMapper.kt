/*
 * RxJava function reading the nullable itemSelected from a State and wrapping it in an Optional,
 * because RxJava streams cannot emit null.
 */
package com.dormeria.feature.personal.discounts

import com.dormeria.feature.personal.discounts.DefaultPersonalDiscountsViewModel.State
import io.reactivex.functions.Function
import se.gustavkarlsson.koptional.toOptional

class PersonalDiscountsItemSelectedMapper<T : Any, R> : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(state: T): R =
        (state as State).itemSelected.toOptional() as R
}
