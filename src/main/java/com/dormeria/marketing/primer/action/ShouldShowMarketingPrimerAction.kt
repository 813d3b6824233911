package com.dormeria.marketing.primer.action

import com.dormeria.marketing.action.IsMarketingSupportedAction
import com.dormeria.plugins.bootstrap.BootstrapRepository
import com.dormeria.plugins.userprofile.UserProfileRepository
import dagger.Binds
import dagger.Module
import javax.inject.Inject

/** Whether the user still has to be asked about marketing messages. */
interface ShouldShowMarketingPrimerAction {
    suspend operator fun invoke(): Boolean

    @Module
    abstract class Binder {
        @Binds
        internal abstract fun bind(impl: DefaultShouldShowMarketingPrimerAction): ShouldShowMarketingPrimerAction
    }
}

/**
 * Asked once, and only when the app can send marketing messages and the provider offers them.
 */
class DefaultShouldShowMarketingPrimerAction @Inject constructor(
    private val bootstrapRepository: BootstrapRepository,
    private val userProfileRepository: UserProfileRepository,
    private val isMarketingSupportedAction: IsMarketingSupportedAction,
) : ShouldShowMarketingPrimerAction {

    override suspend fun invoke(): Boolean =
        isMarketingSupportedAction() &&
            bootstrapRepository.lookup().provider.features.marketingEnabled &&
            userProfileRepository.lookup().value?.let { it.marketingEnabled == null } == true
}
