package com.dormeria.lib.product

import com.dormeria.api.models.ApiProduct
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.plugins.bootstrap.BootstrapRepository
import io.reactivex.Single

/**
 * The products of the service, from the bootstrap. The Single does not fail: a bootstrap that
 * cannot be loaded gives Error.
 */
interface GetAllProductsAction {
    operator fun invoke(): Single<Result>

    sealed class Result {
        data class Success(val products: List<ApiProduct>) : Result()
        object Error : Result()
    }
}

internal class DefaultGetAllProductsAction(
    private val bootstrapRepository: BootstrapRepository
) : GetAllProductsAction {

    override fun invoke(): Single<GetAllProductsAction.Result> =
        bootstrapRepository.getBootstrap()
            .map<GetAllProductsAction.Result> { GetAllProductsAction.Result.Success(it.products) }
            .onErrorReturn {
                if (Logger.isLoggable(Severity.WARN)) {
                    Logger.logWarn(this, "Cannot load products", it)
                }
                GetAllProductsAction.Result.Error
            }
}
