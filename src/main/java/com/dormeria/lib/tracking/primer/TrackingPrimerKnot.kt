/*
 * Defines the primer screen's state machine. The events source sends Initialize at once, which
 * loads the privacy policy URL: success leads to AwaitingUserChoice, failure to
 * InitializingFailed. A choice made while awaiting moves to SavingChoice and starts the save.
 * Success ends in ChoiceSaved, and failure returns to AwaitingUserChoice with the same URL. The
 * two mappers at the end turn states into the view's URL and leave-screen outputs.
 */
package com.dormeria.lib.tracking.primer

import de.halfbit.knot.ActionsBuilder
import de.halfbit.knot.EventsBuilder
import de.halfbit.knot.KnotBuilder
import de.halfbit.knot.StateBuilder
import io.reactivex.Observable

internal sealed class State {
    object Initializing : State()
    object InitializingFailed : State()
    data class AwaitingUserChoice(val privacyPolicyUrl: String) : State()
    data class SavingChoice(val privacyPolicyUrl: String) : State()
    object ChoiceSaved : State()
}

internal sealed class Change {
    object Initialize : Change()
    data class Initialized(val privacyPolicyUrl: String) : Change()
    object InitializingFailed : Change()
    data class SaveChoice(val trackingEnabled: Boolean) : Change()
    object ChoiceSaved : Change()
    object SavingChoiceFailed : Change()
}

internal sealed class Action {
    object Initialize : Action()
    data class SaveChoice(val trackingEnabled: Boolean) : Action()
}

internal val knotStateMapper: StateBuilder<State>.() -> Unit = {
    initial = State.Initializing
}

/** Loading starts as soon as the knot is subscribed. */
internal val knotEventsMapper: EventsBuilder<Change>.() -> Unit = {
    source { Observable.just(Change.Initialize) }
}

internal val knotChangesMapper: KnotBuilder.ChangesBuilder<State, Change, Action>.() -> Unit = {
    reduce { change ->
        when (change) {
            // Accepted from every state, so sending Initialize again after a failure restarts
            // loading.
            Change.Initialize -> State.Initializing + Action.Initialize
            is Change.Initialized -> State.AwaitingUserChoice(change.privacyPolicyUrl).only
            Change.InitializingFailed -> State.InitializingFailed.only
            // A choice counts only while the user is asked; a second tap while saving is dropped.
            is Change.SaveChoice -> when (this) {
                is State.AwaitingUserChoice -> State.SavingChoice(privacyPolicyUrl) + Action.SaveChoice(change.trackingEnabled)
                else -> only
            }
            // Accepted from any state, not only from SavingChoice.
            Change.ChoiceSaved -> State.ChoiceSaved.only
            // A failure that arrives outside SavingChoice leaves the state as it is.
            Change.SavingChoiceFailed -> when (this) {
                is State.SavingChoice -> State.AwaitingUserChoice(privacyPolicyUrl).only
                else -> only
            }
        }
    }
}

/** A failed save goes out on the view model's errors and lets the user choose again. */
internal fun knotActionsFactory(viewModel: DefaultTrackingPrimerViewModel): ActionsBuilder<Change, Action>.() -> Unit = {
    perform<Action.Initialize> {
        // A new Initialize action cancels a load that is still running.
        switchMapSingle {
            viewModel.actions.loadPrivacyPolicyUrl()
                .map<Change> { Change.Initialized(it) }
                .onErrorReturnItem(Change.InitializingFailed)
        }
    }
    perform<Action.SaveChoice> {
        switchMapSingle { action ->
            viewModel.actions.saveChoice(action.trackingEnabled)
                .toSingleDefault<Change>(Change.ChoiceSaved)
                .onErrorReturn {
                    // The error is signalled before the state returns to AwaitingUserChoice.
                    viewModel.errors.onNext(Unit)
                    Change.SavingChoiceFailed
                }
        }
    }
}

/**
 * Null in every other state, for example while initializing or after the choice is saved.
 */
internal val privacyPolicyUrlMapper: (State) -> String? = { state ->
    when (state) {
        is State.AwaitingUserChoice -> state.privacyPolicyUrl
        is State.SavingChoice -> state.privacyPolicyUrl
        else -> null
    }
}

/**
 * Unit only once the choice is saved; every other state yields null.
 */
internal val actionLeaveScreenMapper: (State) -> Unit? = { state ->
    if (state is State.ChoiceSaved) Unit else null
}
