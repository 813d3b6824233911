/*
 * Sends the user's marketing choice to the backend and refreshes the marketing manager once the
 * request succeeds.
 */
package com.dormeria.marketing.action

import com.dormeria.api.models.ApiMarketingRequest
import com.dormeria.api.service.IokiService
import com.dormeria.api.service.mapResultOrError
import com.dormeria.marketing.MarketingManager
import io.reactivex.Completable

/**
 * Request values for the two choices: enabled true sends OPT_IN, false sends OPT_OUT.
 */
private const val OPT_IN = "opt_in"
private const val OPT_OUT = "opt_out"

/** The answer updates the user's profile, which the manager then follows. */
internal class DefaultSetMarketingForUserAction(
    private val iokiService: IokiService,
    private val marketingManager: MarketingManager,
) : SetMarketingForUserAction {

    /**
     * doOnComplete runs refresh only when the chain completes. An error skips it and reaches the
     * subscriber.
     */
    override fun invoke(enabled: Boolean): Completable =
        iokiService.setMarketing(ApiMarketingRequest(if (enabled) OPT_IN else OPT_OUT))
            .mapResultOrError()
            .ignoreElement()
            .doOnComplete { marketingManager.refresh() }
}
