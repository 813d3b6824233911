/*
 * Keeps the referral screen in one knot. On start a LoadInitialData change moves to Loading and
 * starts the load action, whose result comes back as InitialDataLoaded and gives either Ready or
 * RetryPopulated. In Ready, EnteredCode edits the code while no redeem runs, and Redeem locks the
 * field and starts the redeem action. Redeemed then closes redeeming or reopens it. The redeem
 * action reports success and plain errors through onSignal before its result reaches the reducer.
 * The State.Ready extension properties derive what the views show from refer and redeem.
 */
package com.dormeria.feature.user.referrals

import com.dormeria.feature.user.referrals.actions.GetInitialReferralDataAction
import com.dormeria.feature.user.referrals.actions.RedeemReferralCodeAction
import com.dormeria.feature.user.referrals.model.ReferralData
import com.dormeria.feature.user.referrals.model.ShareAppData
import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable

/** What the user can share: the referral code while invitations are left, else the app. */
internal sealed class Refer {
    /**
     * Chosen when invitesLeft is zero or below.
     */
    object NoInvites : Refer()
    data class Invites(val referralData: ReferralData) : Refer()
}

/** Whether the user may redeem a friend's code, and the code entered so far. */
internal sealed class Redeem {
    object Unavailable : Redeem()
    /**
     * redeeming is true while the entered code is being checked, which disables both the field and
     * the button.
     */
    data class Available(val code: String = "", val redeeming: Boolean = false) : Redeem()
}

/**
 * Inputs of the knot. LoadInitialData, EnteredCode and Redeem come from outside or from the start
 * source; InitialDataLoaded and Redeemed come from the actions.
 */
internal sealed class Change {
    object LoadInitialData : Change()
    data class InitialDataLoaded(val result: GetInitialReferralDataAction.Result) : Change()
    data class EnteredCode(val code: String) : Change()
    object Redeem : Change()
    data class Redeemed(val result: RedeemReferralCodeAction.Result) : Change()
}

/**
 * One-off outcomes passed to onSignal; an invalid code has no signal and shows through the state
 * instead.
 */
internal sealed class Signal {
    object RedeemError : Signal()
    object RedeemedCode : Signal()
}

/**
 * Private, so loads and redeems start only from the reducer.
 */
private sealed class Action {
    object LoadInitialData : Action()
    data class Redeem(val code: String) : Action()
}

/**
 * Null when no invitations are left.
 */
internal val State.Ready.referralData: ReferralData? get() = (refer as? Refer.Invites)?.referralData

/**
 * Built anew from productName and appUrl on each read.
 */
internal val State.Ready.shareAppData: ShareAppData
    get() = ShareAppData(
        description = TextRef.stringRes(R.string.referrals_share_app_description, productName),
        message = TextRef.stringRes(R.string.referrals_share_app_message, productName, appUrl),
    )

internal val State.Ready.redeemVisible: Boolean get() = redeem is Redeem.Available

/**
 * False both while redeeming and when redeem is Unavailable, because the safe call then yields
 * null, which is not equal to false.
 */
internal val State.Ready.redeemEditTextEnabled: Boolean get() = (redeem as? Redeem.Available)?.redeeming == false

/**
 * Needs an Available redeem that is idle and a code with at least one non-blank character; a code
 * of only spaces gives false.
 */
internal val State.Ready.redeemButtonEnabled: Boolean
    get() = (redeem as? Redeem.Available)?.let { !it.redeeming && it.code.isNotBlank() } == true

/**
 * Rebuilds the state as plain Ready or as InvalidCode while keeping productName, appUrl and refer.
 * The default false drops an earlier invalid mark, so any later withRedeem call clears it.
 */
private fun State.Ready.withRedeem(redeem: Redeem, invalidCode: Boolean = false): State.Ready =
    if (invalidCode) State.Ready.InvalidCode(productName, appUrl, refer, redeem) else State.Ready(productName, appUrl, refer, redeem)

/**
 * Loads the referral data as soon as it runs; a failed load waits for a retry. A redeemed code
 * closes redeeming, a refused one is marked until the code changes.
 */
internal fun createKnot(
    getInitialReferralDataAction: GetInitialReferralDataAction,
    redeemReferralCodeAction: RedeemReferralCodeAction,
    onSignal: (Signal) -> Unit,
): Knot<State, Change> = knot<State, Change, Action> {
    enableLogging("Referrals")
    state { initial = State.Initial }
    events {
        // One LoadInitialData is emitted when the knot starts, which begins the first load.
        source { Observable.just(Change.LoadInitialData) }
    }
    changes {
        reduce { change ->
            when (change) {
                // A second LoadInitialData while loading is ignored; from any other state, Ready
                // included, it starts a new load.
                Change.LoadInitialData -> if (this is State.Loading) only else State.Loading + Action.LoadInitialData
                is Change.InitialDataLoaded -> when (val result = change.result) {
                    is GetInitialReferralDataAction.Result.Success -> State.Ready(
                        productName = result.productName,
                        appUrl = result.appUrl,
                        refer = if (result.invitesLeft > 0) {
                            // With invitesLeft above zero, for example 3, the code and a share
                            // message built from product name, code and app URL are kept.
                            Refer.Invites(
                                ReferralData(
                                    description = result.description,
                                    invitationsLeft = result.invitesLeft,
                                    code = result.code,
                                    message = TextRef.stringRes(
                                        R.string.referrals_share_message,
                                        result.productName,
                                        result.code,
                                        result.appUrl,
                                    ),
                                ),
                            )
                        } else {
                            Refer.NoInvites
                        },
                        redeem = if (result.canRedeem) Redeem.Available() else Redeem.Unavailable,
                    ).only
                    // A failed load stays in RetryPopulated until another LoadInitialData arrives.
                    GetInitialReferralDataAction.Result.Error -> State.RetryPopulated.only
                }
                is Change.EnteredCode -> {
                    // Only typing in Ready with an idle Available redeem is taken. Because
                    // withRedeem is called without the invalid flag, the next keystroke after a
                    // refused code clears its mark.
                    val redeem = (this as? State.Ready)?.redeem
                    if (this is State.Ready && redeem is Redeem.Available && !redeem.redeeming) {
                        withRedeem(redeem.copy(code = change.code)).only
                    } else {
                        only
                    }
                }
                // redeemButtonEnabled blocks blank codes and a second Redeem while one is running,
                // so at most one redeem is in flight.
                Change.Redeem -> if (this is State.Ready && redeemButtonEnabled) {
                    // The cast holds because redeemButtonEnabled is true only for
                    // Redeem.Available.
                    val code = (redeem as Redeem.Available).code
                    withRedeem(Redeem.Available(code, redeeming = true)) + Action.Redeem(code)
                } else {
                    only
                }
                is Change.Redeemed -> {
                    // The code is kept from the current redeem so that a failed attempt can reopen
                    // the field with it; it falls back to empty only if redeem is not Available.
                    val ready = this as? State.Ready
                    val code = (ready?.redeem as? Redeem.Available)?.code.orEmpty()
                    // A Redeemed outside Ready is ignored. Success sets redeem to Unavailable,
                    // which makes redeemVisible false. Any other result reopens the field with the
                    // same code, marked invalid only for InvalidCode, while a plain Error returns
                    // to plain Ready.
                    when {
                        ready == null -> only
                        change.result == RedeemReferralCodeAction.Result.Success -> ready.withRedeem(Redeem.Unavailable).only
                        else -> ready.withRedeem(
                            Redeem.Available(code),
                            invalidCode = change.result == RedeemReferralCodeAction.Result.InvalidCode,
                        ).only
                    }
                }
            }
        }
    }
    actions {
        perform<Action.LoadInitialData> {
            // switchMapSingle drops a load still running when a new load action comes.
            switchMapSingle { getInitialReferralDataAction() }.map { Change.InitialDataLoaded(it) }
        }
        perform<Action.Redeem> {
            // switchMapSingle would drop an earlier redeem if a second one started, but the
            // reducer allows only one redeem at a time.
            switchMapSingle { action -> redeemReferralCodeAction(action.code) }
                .map { result ->
                    when (result) {
                        // onSignal runs inside map, before Change.Redeemed is emitted, so the
                        // caller hears of the outcome before the reducer updates the field.
                        RedeemReferralCodeAction.Result.Success -> onSignal(Signal.RedeemedCode)
                        RedeemReferralCodeAction.Result.Error -> onSignal(Signal.RedeemError)
                        // InvalidCode sends no signal; the InvalidCode state shows it instead.
                        RedeemReferralCodeAction.Result.InvalidCode -> Unit
                    }
                    Change.Redeemed(result)
                }
        }
    }
}
