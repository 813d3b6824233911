package com.dormeria.ui.navigation

import com.dormeria.ui.navigation.model.Action
import com.dormeria.ui.navigation.model.Change
import de.halfbit.knot.ActionsBuilder
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal class ActionsBlock(private val model: DefaultNavigationViewModel) : (ActionsBuilder<Change, Action>) -> Unit {

    override fun invoke(actions: ActionsBuilder<Change, Action>) {
        actions.perform<Action.StartSplashDelay> {
            switchMap {
                Observable.timer(model.delaySec, TimeUnit.SECONDS, model.delayScheduler)
                    .map<Change> { Change.SplashDelayPassed }
            }
        }
        actions.perform<Action.DetectWorkflow>(DetectWorkflowPerformer(model))
        // Commands are queued at once; off the main thread they are handed on from a main
        // looper message, so they keep their order either way.
        actions.perform<Action.Process> {
            doOnNext { action ->
                model.bufferingNavigationProcessor.process(action.command)
                if (!model.isMainThread()) {
                    model.mainHandler.post { model.bufferingNavigationProcessor.processCommands() }
                }
            }.ignoreElements().toObservable<Change>()
        }
    }
}
