/*
 * Runs the marketing switch as one prime. Checked marks the switch as sending and emits a Request.
 * The action sends each Request through SetMarketingForUserAction in turn and turns the outcome
 * into Answered. Answered settles the switch, stores the newly read notification permission, and
 * on failure emits a ShowError signal through answered(error).
 */
package com.dormeria.feature.user.privacy.delegates

import com.dormeria.feature.user.privacy.actions.NotificationEnabledAction
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.marketing.action.SetMarketingForUserAction
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * The switch of discounts and promotions as notifications. After the answer it reads again whether
 * the system lets the app notify, since the choice needs that.
 */
internal class MarketingDelegate @Inject constructor(
    private val setMarketingForUserAction: SetMarketingForUserAction,
    private val notificationEnabledAction: NotificationEnabledAction,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Any> {
            changes {
                // On a hidden switch, sending keeps marketing null, but the Request is still
                // emitted and sent.
                reduce<Change.Checked> { change ->
                    copy(marketing = marketing.sending(change.enabled)) + Request(change.enabled)
                }
                reduce<Change.Answered> { change ->
                    copy(
                        marketing = marketing.answered(change.enabled),
                        notificationsEnabled = change.notificationsEnabled,
                    ).answered(change.error)
                }
            }
            actions {
                perform<Request> {
                    // concatMapSingle queues requests, so quick toggles reach the backend in
                    // order, for example on then off sends true and then false, and each gets its
                    // own Answered. notificationEnabledAction runs inside the answer lambda, which
                    // fires once the Completable ends, so the permission is read after the backend
                    // answered.
                    concatMapSingle { request ->
                        setMarketingForUserAction(request.enabled).answer(request.enabled) { enabled, error ->
                            Change.Answered(enabled, error, notificationEnabledAction())
                        }
                    }
                }
            }
        }
    }

    sealed class Change {
        data class Checked(val enabled: Boolean) : Change()
        /**
         * enabled is the value to show: the requested one on success, its negation on failure.
         */
        data class Answered(val enabled: Boolean, val error: TextRef?, val notificationsEnabled: Boolean) : Change()
    }

    data class Request(val enabled: Boolean)
}
