/*
 * Turns a Knot's state stream into the UI streams for the referral prompt: a loading flag, its
 * inverse for the buttons, and referral data taken only from Ready states. The Knot comes from
 * createKnot, which receives both actions and the signaler subject; whatever that subject emits is
 * republished as the error stream. The Knot is added to the view model's disposables once it is
 * created.
 */
package com.dormeria.feature.user.referrals.prompt

import com.dormeria.feature.user.referrals.actions.GetInitialReferralDataAction
import com.dormeria.feature.user.referrals.actions.SetReferralPromptShownAction
import com.dormeria.feature.user.referrals.model.ReferralData
import de.halfbit.knot.Knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultReferralsPromptViewModel @Inject constructor(
    getInitialReferralDataAction: GetInitialReferralDataAction,
    setReferralPromptShownAction: SetReferralPromptShownAction,
) : ReferralsPromptViewModel() {

    /**
     * A PublishSubject replays nothing, so only observers already subscribed to error see an
     * emission.
     */
    private val signaler: PublishSubject<Unit> = PublishSubject.create()

    override val error: Observable<Unit> = signaler

    private val knot: Knot<State, Change> = createKnot(
        getInitialReferralDataAction,
        setReferralPromptShownAction,
        signaler
    )

    /**
     * Each read builds a new chain on knot.state, and distinctUntilChanged drops repeats; for
     * example, two Loading states in a row emit true once.
     */
    override val loading: Observable<Boolean>
        get() = knot
            .state
            .map { it is State.Loading }
            .distinctUntilChanged()

    /**
     * The buttons are enabled in every state except Loading.
     */
    override val closeAndShareButtonEnabled: Observable<Boolean>
        get() = knot
            .state
            .map { it !is State.Loading }
            .distinctUntilChanged()

    /**
     * States that are not Ready emit nothing here, and equal data is emitted only once in a row.
     */
    override val referralData: Observable<ReferralData>
        get() = knot
            .state
            .ofType<State.Ready>()
            .map { it.referralData }
            .distinctUntilChanged()

    init {
        disposables += knot
    }
}
