package com.dormeria.feature.failedpayment.action

import com.dormeria.api.models.ApiRideResponse
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import kotlinx.coroutines.rx2.await

/** The user's rides whose payment failed, as the backend knows them now; throws when it cannot tell. */
interface GetRidesWithFailedPaymentsAction {
    suspend operator fun invoke(): List<ApiRideResponse>

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultGetRidesWithFailedPaymentsAction): GetRidesWithFailedPaymentsAction
    }
}

/** Asks for a fresh bootstrap, as the kept one does not see payments made since it was loaded. */
class DefaultGetRidesWithFailedPaymentsAction @Inject constructor(
    private val iokiService: IokiService,
) : GetRidesWithFailedPaymentsAction {

    override suspend fun invoke(): List<ApiRideResponse> =
        iokiService.getBootstrap().mapResultOrError().await().ridesWithFailedPayments
}
