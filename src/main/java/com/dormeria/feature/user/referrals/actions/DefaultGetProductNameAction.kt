/*
 * Returns the first injected product's name; first() throws NoSuchElementException when the list
 * is empty.
 */
package com.dormeria.feature.user.referrals.actions

import com.dormeria.api.models.ApiProduct
import javax.inject.Inject

internal class DefaultGetProductNameAction @Inject constructor(
    private val products: List<ApiProduct>
) : GetProductNameAction {
    override fun invoke(): String {
        return products.first().name
    }
}
