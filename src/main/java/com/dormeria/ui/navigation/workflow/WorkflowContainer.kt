package com.dormeria.ui.navigation.workflow

import androidx.fragment.app.Fragment
import com.dormeria.lib.navigator.destination.Destination

/**
 * The screens of one workflow, stacked on top of each other.
 */
interface WorkflowContainer {
    fun popFragment()
    fun pushDestination(destination: Destination)
    fun pushFragment(fragment: Fragment)
    fun replaceTopFragment(fragment: Fragment)
    fun replaceTopDestination(destination: Destination)
}
