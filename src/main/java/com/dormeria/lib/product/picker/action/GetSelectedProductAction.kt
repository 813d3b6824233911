package com.dormeria.lib.product.picker.action

import com.dormeria.api.models.ApiProduct
import com.dormeria.lib.product.GetAllProductsAction
import com.dormeria.utils.rx.SharedPreferenceListener
import io.reactivex.Observable

/**
 * The product the user picked: the current one first, then again after every new pick. Error
 * while no product is picked or the picked one is not offered (any more).
 */
interface GetSelectedProductAction {
    operator fun invoke(): Observable<Result>

    sealed class Result {
        data class Success(val product: ApiProduct) : Result()
        object Error : Result()
    }
}

internal class DefaultGetSelectedProductAction(
    private val getAllProductsAction: GetAllProductsAction,
    private val selectedProductId: SharedPreferenceListener<String>,
) : GetSelectedProductAction {

    override fun invoke(): Observable<GetSelectedProductAction.Result> =
        selectedProductId.values.switchMapSingle { productId ->
            getAllProductsAction().map { result ->
                (result as? GetAllProductsAction.Result.Success)?.products
                    ?.firstOrNull { it.id == productId }
                    ?.let { GetSelectedProductAction.Result.Success(it) }
                    ?: GetSelectedProductAction.Result.Error
            }
        }
}
