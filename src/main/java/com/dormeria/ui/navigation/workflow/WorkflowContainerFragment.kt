/*
 * Hosts a stack of child screens inside the workflowContainer view, one fragment per Destination,
 * and serves as their WorkflowContainer. The first destination is added once, on first creation,
 * and pushDestination, replaceTopDestination and popFragment then change the child back stack.
 * Pushing adds the new fragment on top of the current one, turning accessibility off for the
 * covered screen and back on when popping. Each back-stack change reconfigures the MainActivity
 * drawer from the newest child and hides the keyboard. Back presses go to the top child first and
 * then to the navigator.
 */
package com.dormeria.ui.navigation.workflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.dormeria.R
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.lib.navigator.destination.Destination
import com.dormeria.ui.navigation.FragmentAnimations
import com.dormeria.ui.navigation.setCustomAnimations
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.DrawerBehaviorOverride
import com.dormeria.ui.screens.main.MainActivity
import com.dormeria.utils.extensions.FragmentArgumentDelegate
import com.dormeria.utils.extensions.disableAccessibility
import com.dormeria.utils.extensions.enableAccessibility
import com.dormeria.utils.extensions.getSecondFromTopHeadedFragment
import com.dormeria.utils.extensions.getTopHeadedFragment
import com.dormeria.utils.extensions.hideKeyboard

class WorkflowContainerFragment :
    Fragment(),
    WorkflowContainer,
    BackPressSupport,
    FragmentManager.OnBackStackChangedListener {

    companion object {
        fun create(destination: Destination): WorkflowContainerFragment =
            WorkflowContainerFragment().apply {
                this.destination = destination
            }
    }

    /**
     * Backed by FragmentArgumentDelegate; create assigns it right after construction, and onCreate
     * reads it to build the first screen.
     */
    private var destination: Destination by FragmentArgumentDelegate()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_workflow_container, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so every child back-stack change during this
        // fragment's life reaches onBackStackChanged.
        childFragmentManager.addOnBackStackChangedListener(this)

        // After a restore, the child FragmentManager rebuilds its own back stack, so adding the
        // first screen again would duplicate it.
        if (savedInstanceState == null) {
            // Create the fragment for the initial destination...
            val destinationFragment = getFragmentFactory()
                .create(destination = destination)
            // ...and push it onto the back stack.
            childFragmentManager.beginTransaction().apply {
                add(R.id.workflowContainer, destinationFragment)
                // The first screen is a back-stack entry too, so IokiFragment children see a count
                // of at least one for their back arrow and elevation.
                addToBackStack(null)
            }.commit()
        }
    }

    override fun onDestroy() {
        childFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // Let the current fragment handle the back press first,
        // otherwise navigate back
        val currentFragment = childFragmentManager.findFragmentById(R.id.workflowContainer)
        // A child that does not implement BackPressSupport goes straight to the navigator.
        if (currentFragment is BackPressSupport) {
            val backPressHandled = currentFragment.onBackPressed()
            if (backPressHandled) {
                return true
            }
        }

        getNavigator().navigateBack()
        // Always reports the press as handled, so it never travels past this container.
        return true
    }

    override fun popFragment() {
        // The screen about to become the top is made accessible again before the pop, which
        // popBackStack only schedules.
        childFragmentManager
            .getSecondFromTopHeadedFragment()
            ?.enableAccessibility()

        childFragmentManager.popBackStack()
    }

    override fun pushDestination(destination: Destination) {
        val destinationFragment = getFragmentFactory().create(destination)
        destinationFragment.setDestination(destination)
        pushFragment(fragment = destinationFragment)
    }

    override fun pushFragment(fragment: Fragment) {
        // Hides the covered screen from accessibility services, because it stays added beneath the
        // new one. popFragment undoes this.
        childFragmentManager.getTopHeadedFragment()?.disableAccessibility()

        childFragmentManager.beginTransaction().apply {
            // The animations must be set before add so that they apply to it.
            setCustomAnimations(FragmentAnimations.screen)

            // With this predicate nothing is removed, so earlier screens stay in the container.
            removeCurrentFragmentIf { false }

            add(R.id.workflowContainer, fragment)
            addToBackStack(null)
        }.commit()
    }

    /**
     * Pops the top fragment, then
     * attaches these changes using a transaction.
     */
    override fun replaceTopFragment(fragment: Fragment) {
        // The pop runs synchronously, so the transaction below starts from the stack without the
        // old top.
        childFragmentManager.popBackStackImmediate()

        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(FragmentAnimations.screen)

            removeCurrentFragmentIf { false }

            add(R.id.workflowContainer, fragment)
            addToBackStack(null)
        }.commit()
    }

    override fun replaceTopDestination(destination: Destination) {
        val destinationFragment = getFragmentFactory().create(destination)
        destinationFragment.setDestination(destination)
        replaceTopFragment(fragment = destinationFragment)
    }

    /**
     * The child fragment list may be empty, or its last fragment may not implement
     * DrawerBehaviorOverride; configureDrawerLayout then receives null. The host activity must be
     * a MainActivity, or the cast throws.
     */
    override fun onBackStackChanged() {
        childFragmentManager
            .fragments.lastOrNull()
            .let { it as? DrawerBehaviorOverride }
            .let {
                (requireActivity() as MainActivity)
                    .configureDrawerLayout(it)
            }
        (requireActivity() as MainActivity).binding.navigationView.binding.versionTextView.hideKeyboard()
    }

    /**
     * The newest child that still has a view, or null when there is none.
     */
    fun getTopHeadedFragment(): Fragment? =
        childFragmentManager.fragments.findLast { it.view != null }

    private fun FragmentTransaction.removeCurrentFragmentIf(predicate: (Fragment) -> Boolean) {
        getTopHeadedFragment()?.let {
            if (predicate(it)) {
                remove(it)
            }
        }
    }
}
