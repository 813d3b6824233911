/*
 * Builds the knot for the prompt. It starts in Loading, and its one event source runs the load and
 * turns the result into Change.Loaded. On success the reducer moves to Ready and emits
 * PromptShown. On error it keeps the state and emits Unit. Actions then persist the shown flag or
 * push to the error subject.
 */
package com.dormeria.feature.user.referrals.prompt

import com.dormeria.feature.user.referrals.R
import com.dormeria.feature.user.referrals.actions.GetInitialReferralDataAction
import com.dormeria.feature.user.referrals.actions.SetReferralPromptShownAction
import com.dormeria.feature.user.referrals.model.ReferralData
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.subjects.Subject

/**
 * Loads the user's referral data once; showing it counts as the prompt having been shown. A
 * failed load is signalled to [error].
 */
internal fun createKnot(
    getInitialReferralDataAction: GetInitialReferralDataAction,
    setReferralPromptShownAction: SetReferralPromptShownAction,
    error: Subject<Unit>,
): Knot<State, Change> = knot<State, Change, Any> {
    enableLogging("ReferralsPrompt")
    state { initial = State.Loading }
    events {
        // The Single becomes an Observable with a single item, so the knot gets one change for
        // each subscription to this source.
        source { getInitialReferralDataAction().toObservable().map { Change.Loaded(it) } }
    }
    changes {
        // The cast holds because Loaded is the only subtype of Change.
        reduce { change ->
            when (val result = (change as Change.Loaded).result) {
                is GetInitialReferralDataAction.Result.Success -> {
                    State.Ready(
                        ReferralData(
                            description = result.description,
                            invitationsLeft = result.invitesLeft,
                            code = result.code,
                            message = TextRef.stringRes(R.string.referrals_share_message, result.productName, result.code, result.appUrl),
                        ),
                    ) + PromptShown
                }
                // On error the state stays Loading, and only the Unit action is emitted.
                GetInitialReferralDataAction.Result.Error -> only + Unit
            }
        }
    }
    actions {
        // The flag is set only after the data reached Ready, not when the load starts.
        watch<PromptShown> { setReferralPromptShownAction() }
        watch<Unit> { error.onNext(Unit) }
    }
}

/**
 * A private marker, so no action from outside this file can trigger the write.
 */
private object PromptShown
