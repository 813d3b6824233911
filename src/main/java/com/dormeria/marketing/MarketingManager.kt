/*
 * The login listener triggers refresh and the logout listener triggers deinitialize. refresh
 * fetches the configuration and either sets Airship up or takes it down, recording the outcome in
 * status. status is the only state the Firebase callbacks consult. Work runs in one main-thread
 * scope.
 */
package com.dormeria.marketing

import com.dormeria.lib.fcm.messaging.receiver.FcmMessagingReceiver
import com.dormeria.lib.logger.logWarn
import com.dormeria.marketing.action.DeinitializeMarketingAction
import com.dormeria.marketing.action.FirebaseMessageReceivedAction
import com.dormeria.marketing.action.GetMarketingConfigurationAction
import com.dormeria.marketing.action.InitializeMarketingAction
import com.dormeria.marketing.action.NewFirebaseTokenAction
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Keeps Airship in step with the logged-in user: set up on app start and login while the user
 * opted in, taken down on opt-out and logout. Pushes reach Airship only while it is set up.
 */
class MarketingManager(
    private val getMarketingConfiguration: GetMarketingConfigurationAction,
    private val initializeMarketing: InitializeMarketingAction,
    private val deinitializeMarketing: DeinitializeMarketingAction,
    private val newFirebaseToken: NewFirebaseTokenAction,
    private val firebaseMessageReceived: FirebaseMessageReceivedAction,
    loginListener: MarketingManagerLoginListener,
    logoutListener: MarketingManagerLogoutListener,
) : FcmMessagingReceiver {

    sealed class Status {
        /** No user, or marketing is not offered. */
        object Unavailable : Status()

        object OptedOut : Status()

        /**
         * Carries the inbox flow returned by initializeMarketing; each opted-in refresh replaces
         * it with a new flow.
         */
        class OptedIn(val messages: Flow<Set<Message>>) : Status()
    }

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later refreshes
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Starts as Unavailable, so tokens and pushes that arrive before the first refresh finishes
     * are not forwarded.
     */
    private val mutableStatus = MutableStateFlow<Status>(Status.Unavailable)
    val status: StateFlow<Status> = mutableStatus

    init {
        // Until this manager is constructed, both listeners run their empty default action, so
        // login and logout do nothing for marketing.
        loginListener.action = ::refresh
        // Logout ends in Unavailable, not OptedOut, because there is no user any more.
        logoutListener.action = ::deinitialize
    }

    /** Sets Airship up, or takes it down, as the configuration of the logged-in user says. */
    fun refresh() {
        scope.launch {
            try {
                val configuration = getMarketingConfiguration()
                when {
                    // A null configuration is treated like logout.
                    configuration == null -> deinitialize()
                    configuration.optedIn -> mutableStatus.value = Status.OptedIn(initializeMarketing(configuration))
                    else -> {
                        // Opt-out also takes Airship down, but records OptedOut so callers can
                        // tell it apart from no user.
                        deinitializeMarketing()
                        mutableStatus.value = Status.OptedOut
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation stops the coroutine instead of being logged as a
                // failure.
                throw e
            } catch (e: Exception) {
                // Any other failure is only logged, and status keeps its previous value.
                logWarn(this@MarketingManager, e)
            }
        }
    }

    private fun deinitialize() {
        deinitializeMarketing()
        mutableStatus.value = Status.Unavailable
    }

    override fun onNewToken(token: String) {
        // A token that arrives while not opted in is dropped; nothing here keeps it for a later
        // opt-in.
        if (status.value is Status.OptedIn) newFirebaseToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        if (status.value is Status.OptedIn) firebaseMessageReceived(message)
    }
}
