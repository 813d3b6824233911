/*
 * Exposes the tracking primer screen as Rx streams derived from one Knot state machine. Button
 * callbacks push Change values into the knot, and the UI flags and the leave action are mapped
 * from its state. Errors come from a separate subject and are mapped to a generic message.
 */
package com.dormeria.lib.tracking.primer

import com.dormeria.lib.knot.enableLogging
import com.dormeria.textref.TextRef
import com.dormeria.utils.extensions.mapNotNull
import de.halfbit.knot.Knot
import de.halfbit.knot.knot
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class DefaultTrackingPrimerViewModel @Inject constructor(
    internal val actions: TrackingPrimerActions
) : TrackingPrimerViewModel() {

    /**
     * Created before the state-derived properties below, because each of them reads knot.state.
     * Adding it to disposables ties its subscriptions to the view model's disposal.
     */
    private val knot: Knot<State, Change> = createKnot().also(disposables::plusAssign)

    override val privacyPolicyUrl: Observable<String> = knot.state
        .mapNotNull(privacyPolicyUrlMapper)
    /**
     * Errors bypass the knot state: each Unit emitted here becomes one generic error message on
     * actionShowError.
     */
    internal val errors = PublishSubject.create<Unit>()
    override val isInteractionEnabled: Observable<Boolean> = knot.state
        .map { it is State.AwaitingUserChoice }
    override val isRetryShown: Observable<Boolean> = knot.state
        .map { it is State.InitializingFailed }

    override val actionLeaveScreen: Observable<Unit> = knot.state.mapNotNull(actionLeaveScreenMapper)
    override val actionShowError: Observable<TextRef> = errors
        .map { TextRef.stringRes(R.string.common_error_generic) }

    override fun onNoClicked() {
        // Declining and granting both send SaveChoice and differ only in the flag.
        knot.change.accept(Change.SaveChoice(false))
    }

    override fun onGrantClicked() {
        knot.change.accept(Change.SaveChoice(true))
    }

    override fun onRetryClicked() {
        // Retry reruns initialization instead of resending a choice.
        knot.change.accept(Change.Initialize)
    }

    private fun createKnot() = knot<State, Change, Action> {
        enableLogging("TrackingPrimerViewModel")

        state(knotStateMapper)
        events(knotEventsMapper)
        changes(knotChangesMapper)
        // The actions factory is given this view model, so action handling can reach its members.
        actions(knotActionsFactory(this@DefaultTrackingPrimerViewModel))
    }
}
