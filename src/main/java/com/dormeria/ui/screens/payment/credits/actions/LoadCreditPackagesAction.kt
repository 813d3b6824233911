/*
 * Reads the credit packages from the bootstrap data and binds the reading to its interface for
 * injection.
 */
package com.dormeria.ui.screens.payment.credits.actions

import com.dormeria.api.models.ApiOfferedCreditPackage
import com.dormeria.plugins.bootstrap.BootstrapRepository
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

/**
 * The service credit packages the provider offers; fails when the bootstrap cannot be loaded.
 */
interface LoadCreditPackagesAction {
    operator fun invoke(): Single<List<ApiOfferedCreditPackage>>

    @Module
    abstract class Binder {
        // Lets DefaultLoadCreditPackagesAction be injected wherever LoadCreditPackagesAction is
        // requested.
        @Binds
        internal abstract fun bind(impl: DefaultLoadCreditPackagesAction): LoadCreditPackagesAction
    }
}

class DefaultLoadCreditPackagesAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository,
) : LoadCreditPackagesAction {

    /**
     * A provider without creditOptions, or without packages in them, yields an empty list rather
     * than an error. Failures of getBootstrap pass through unchanged.
     */
    override fun invoke(): Single<List<ApiOfferedCreditPackage>> =
        bootstrapRepository.getBootstrap().map { it.provider.creditOptions?.packages.orEmpty() }
}
