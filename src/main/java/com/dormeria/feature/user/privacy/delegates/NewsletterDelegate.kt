/*
 * Runs the newsletter switch through two changes. Checked shows the chosen value with progress and
 * emits a Request. The Request is sent through SetUserNewsletterAction, and the answer helper
 * turns the outcome into Answered. Answered shows the resulting value without progress and, on
 * failure, adds a ShowError signal. concatMapSingle sends the requests one after another.
 */
package com.dormeria.feature.user.privacy.delegates

import com.dormeria.feature.user.privacy.actions.SetUserNewsletterAction
import com.dormeria.feature.user.privacy.model.State
import com.dormeria.lib.knot.PrimeRegistrar
import com.dormeria.textref.TextRef
import de.halfbit.knot.CompositeKnot
import javax.inject.Inject

/**
 * The switch of the newsletter by e-mail: the user's choice is sent to the backend.
 */
internal class NewsletterDelegate @Inject constructor(
    private val setUserNewsletterAction: SetUserNewsletterAction,
) : PrimeRegistrar<State> {

    override fun registerPrime(knot: CompositeKnot<State>) {
        knot.registerPrime<Change, Any> {
            changes {
                reduce<Change.Checked> { change ->
                    copy(newsletter = newsletter.sending(change.enabled)) + Request(change.enabled)
                }
                // On failure change.enabled is already negated, so the switch flips back; a
                // refused request to turn it on shows it off again.
                reduce<Change.Answered> { change ->
                    copy(newsletter = newsletter.answered(change.enabled)).answered(change.error)
                }
            }
            actions {
                perform<Request> {
                    concatMapSingle { request -> setUserNewsletterAction(request.enabled).answer(request.enabled, Change::Answered) }
                }
            }
        }
    }

    sealed class Change {
        data class Checked(val enabled: Boolean) : Change()
        data class Answered(val enabled: Boolean, val error: TextRef?) : Change()
    }

    data class Request(val enabled: Boolean)
}
