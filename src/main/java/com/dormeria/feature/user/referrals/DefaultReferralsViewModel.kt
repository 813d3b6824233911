/*
 * Exposes the referral screen as Rx streams that all come from one Knot state machine, built by
 * createKnot with the two actions. UI events become Change values pushed into knot.change. Each
 * state emission is mapped to flags and data, and mapDistinct suppresses repeats. One-off events
 * travel through signalSubject instead, which the knot feeds through onSignal.
 */
package com.dormeria.feature.user.referrals

import com.dormeria.feature.user.referrals.actions.GetInitialReferralDataAction
import com.dormeria.feature.user.referrals.actions.RedeemReferralCodeAction
import com.dormeria.feature.user.referrals.model.ReferralData
import com.dormeria.feature.user.referrals.model.ShareAppData
import de.halfbit.knot.Knot
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultReferralsViewModel @Inject constructor(
    getInitialReferralDataAction: GetInitialReferralDataAction,
    redeemReferralCodeAction: RedeemReferralCodeAction,
) : ReferralsViewModel() {

    /**
     * A PublishSubject drops signals sent while no one is subscribed; it does not replay them to
     * later subscribers.
     */
    private val signalSubject: PublishSubject<Signal> = PublishSubject.create()
    private val knot: Knot<State, Change> = createKnot(
        getInitialReferralDataAction = getInitialReferralDataAction,
        redeemReferralCodeAction = redeemReferralCodeAction,
        onSignal = { signalSubject.onNext(it) }
    )

    init {
        // Adds the knot to disposables, so it is released together with the view model.
        disposables.add(knot)
    }

    override val progressBarVisibility: Observable<Boolean> = knot.state
        .mapDistinct { it is State.Loading }

    override val referralData: Observable<ReferralData> = knot.state
        .ofType(State.Ready::class.java)
        .mapNotNullDistinct { it.referralData }

    override val shareAppData: Observable<ShareAppData> = knot.state
        .ofType(State.Ready::class.java)
        .filter {
            // Share data is emitted only while the state is Ready and refer is NoInvites; other
            // refer values emit nothing.
            val refer = it.refer
            refer is Refer.NoInvites
        }
        .mapDistinct { it.shareAppData }

    override val redeemVisible: Observable<Boolean> = knot.state
        .mapDistinct { it is State.Ready && it.redeemVisible }

    override val redeemEditTextEnabled: Observable<Boolean> = knot.state
        .mapDistinct { it is State.Ready && it.redeemEditTextEnabled }

    override val redeemButtonEnabled: Observable<Boolean> = knot.state
        .mapDistinct { it is State.Ready && it.redeemButtonEnabled }

    override val retryVisible: Observable<Boolean> = knot.state
        .mapDistinct { it is State.RetryPopulated }

    override val invalidCodeMessageVisible: Observable<Boolean> = knot.state
        .mapDistinct { it is State.Ready.InvalidCode }

    override val actionShowRedeemError: Observable<Unit> = signalSubject
        .ofType(Signal.RedeemError::class.java)
        .map { Unit }

    override val actionShowRedeemedCodeMessage: Observable<Unit> = signalSubject
        .ofType(Signal.RedeemedCode::class.java)
        .map { Unit }

    override fun onRedeemClicked() {
        knot.change.accept(Change.Redeem)
    }

    override fun onRetryClicked() {
        // Retrying resends LoadInitialData, the same change that loads the screen's first data.
        knot.change.accept(Change.LoadInitialData)
    }

    override fun onCodeEntered(code: String) {
        // Trimming means " AB12 " is sent as "AB12", so stray spaces around a pasted code do not
        // change it.
        knot.change.accept(Change.EnteredCode(code.trim()))
    }
}
