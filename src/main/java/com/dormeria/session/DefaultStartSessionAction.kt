/*
 * Starts a user session by fetching bootstrap data, building a session Dagger component from it
 * and handing that component to every registered holder. invoke runs these steps in order, so
 * holders are only updated once a bootstrap was obtained. Any failed fetch is logged and ends in
 * Failure, leaving the holders untouched. Cancellation is not turned into Failure.
 */
package com.dormeria.session

import com.dormeria.SessionComponentHolder
import com.dormeria.api.models.ApiBootstrap
import com.dormeria.dagger.component.DaggerSessionComponent
import com.dormeria.dagger.component.SessionComponent
import com.dormeria.lib.bootstrap.BootstrapModule
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.lib.session.StartSessionAction
import com.dormeria.plugins.authorization.UserAuth
import com.dormeria.plugins.bootstrap.BootstrapRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.rx2.await

class DefaultStartSessionAction(
    private val bootstrapRepository: BootstrapRepository,
    private val sessionComponentHolders: List<SessionComponentHolder<SessionComponent>>,
) : StartSessionAction {

    override suspend fun invoke(userAuth: UserAuth): StartSessionAction.Result {
        val bootstrap = getBootstrapOrNull() ?: return StartSessionAction.Result.Failure
        setSessionComponent(buildComponent(userAuth, bootstrap))
        return StartSessionAction.Result.Success
    }

    private suspend fun getBootstrapOrNull(): ApiBootstrap? {
        return try {
            bootstrapRepository.getBootstrap().await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (Logger.isLoggable(Severity.ERROR)) {
                Logger.logError(this, "Cannot start session", e)
            }
            null
        }
    }

    private fun buildComponent(
        userAuth: UserAuth,
        bootstrap: ApiBootstrap,
    ): SessionComponent {
        return DaggerSessionComponent.builder()
            .bootstrapModule(BootstrapModule(bootstrap))
            .build()
    }

    /**
     * Every holder receives the same component instance; with an empty list nothing is published,
     * yet invoke still reports Success.
     */
    private fun setSessionComponent(sessionComponent: SessionComponent) {
        for (holder in sessionComponentHolders) {
            holder.setInstance(sessionComponent)
        }
    }
}
