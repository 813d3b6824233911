package com.dormeria.ui.navigation

import androidx.fragment.app.FragmentActivity
import com.dormeria.R
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.ui.navigation.NavigationProcessor.Command
import com.dormeria.ui.navigation.workflow.WorkflowContainer
import com.dormeria.ui.navigation.workflow.WorkflowContainerFragment

/**
 * Applies commands to the activity: each workflow is a WorkflowContainerFragment stacked in
 * R.id.workflow, screens inside a workflow go to the top container.
 */
internal class ActivityNavigationProcessor(private val activity: FragmentActivity) : NavigationProcessor {

    private val fragmentManager get() = activity.supportFragmentManager

    private val topWorkflow: WorkflowContainer
        get() = fragmentManager.findFragmentById(R.id.workflow) as WorkflowContainer

    override fun process(command: Command) {
        when (command) {
            is Command.PushWorkflow -> changeWorkflows(FragmentAnimations.workflow, removeCount = 0, command.destination)
            is Command.ReplaceWorkflow -> changeWorkflows(FragmentAnimations.workflow, removeCount = 1, command.destination)
            is Command.ReplaceAllWorkflows ->
                changeWorkflows(FragmentAnimations.workflow, removeCount = Int.MAX_VALUE, command.destination)
            Command.PopWorkflow -> changeWorkflows(FragmentAnimations.popWorkflow, removeCount = 1, destination = null)
            is Command.PushDestination -> topWorkflow.pushDestination(command.destination)
            is Command.PushFragment -> topWorkflow.pushFragment(command.fragment)
            is Command.ReplaceTopDestination -> topWorkflow.replaceTopDestination(command.destination)
            is Command.ReplaceTopFragment -> topWorkflow.replaceTopFragment(command.fragment)
            Command.PopFragment -> topWorkflow.popFragment()
            Command.FinishActivity -> activity.finish()
        }
    }

    /**
     * Removes up to [removeCount] workflows from the top and adds a container for [destination], in
     * one transaction committed at once, so the following commands already see the new top.
     */
    private fun changeWorkflows(animations: FragmentAnimations, removeCount: Int, destination: Destination?) {
        val workflows = fragmentManager.fragments.filter { it.id == R.id.workflow }
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(animations)
            workflows.takeLast(removeCount).forEach { remove(it) }
            destination?.let { add(R.id.workflow, WorkflowContainerFragment.create(it)) }
        }.commitNow()
    }
}
