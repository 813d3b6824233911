/*
 * Runs workflow detection for each DetectWorkflow action and maps the result to a Change.
 * switchMapSingle drops a detection still running when a newer action arrives.
 */
package com.dormeria.ui.navigation

import com.dormeria.ui.navigation.actions.DetectWorkflowAction
import com.dormeria.ui.navigation.model.Action
import com.dormeria.ui.navigation.model.Change

import io.reactivex.Observable

internal class DetectWorkflowPerformer(private val model: DefaultNavigationViewModel) :
    (Observable<Action.DetectWorkflow>) -> Observable<Change> {

    override fun invoke(perform: Observable<Action.DetectWorkflow>): Observable<Change> =
        perform.switchMapSingle {
            model.detectWorkflow()
                .map { it.toChange() }
        }

    private fun DetectWorkflowAction.Result.toChange(): Change = when (this) {
        is DetectWorkflowAction.Result.Success -> Change.WorkflowDetected(destination, isRootWorkflow)
        is DetectWorkflowAction.Result.ConnectivityFailure -> Change.WorkflowConnectivityFailed
        DetectWorkflowAction.Result.InterruptedFailure -> Change.WorkflowInterrupted
        // A generic failure becomes DetectWorkflow, which the reducer answers with another
        // detection action, so detection is retried.
        DetectWorkflowAction.Result.GenericFailure -> Change.DetectWorkflow
    }
}
