package com.dormeria.lib.navigator

import androidx.fragment.app.Fragment
import com.dormeria.lib.navigator.destination.Destination

/**
 * Screen navigation. A workflow is a stack of screens; navigating pushes onto the current one.
 */
interface Navigator {
    fun startWorkflow(destination: Destination)
    fun finishWorkflow()
    fun clearOtherWorkflows()
    fun replaceAllWorkflows(destination: Destination)
    fun navigateTo(destination: Destination)
    fun navigateTo(fragment: Fragment)
    fun replaceTopWith(destination: Destination)
    fun replaceTopWith(fragment: Fragment)
    fun navigateBack()
}
