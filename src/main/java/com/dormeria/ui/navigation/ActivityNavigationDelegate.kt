/*
 * Ties an activity's lifecycle to a NavigationViewModel: onCreate installs the splash, forwards
 * the launch intent and observes connectivity errors; onStart hands the view model a navigation
 * processor, onStop stops it, and onNewIntent forwards later intents. A connectivity error opens a
 * retry dialog whose action restarts workflow detection and the splash. The splash stays while the
 * view model reports splashing, then leaves with a shrinking circular reveal.
 */
package com.dormeria.ui.navigation

import android.animation.Animator
import android.content.Intent
import android.view.ViewAnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.splashscreen.SplashScreen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import com.dormeria.R
import com.dormeria.lib.navigator.Navigator
import com.dormeria.ui.navigation.dagger.NavigationViewModelFactory
import com.dormeria.ui.navigation.workflow.WorkflowContainerFragment
import com.dormeria.utils.binding.bind
import com.dormeria.utils.extensions.showNoConnectionRetryDialog
import kotlin.math.hypot

/**
 * This class manages binding and wiring the
 * lifecycle methods of the activity to the NavigationViewModel.
 * */
class ActivityNavigationDelegate(private val activity: FragmentActivity) {

    /**
     * Holds at most one dialog; null means none is showing, which the show and hide methods rely
     * on.
     */
    private var connectivityDialog: AlertDialog? = null

    /**
     * Created on first use through the activity's ViewModelProvider, so it is first touched in
     * onCreate rather than at construction.
     */
    private val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(
            activity,
            NavigationViewModelFactory(activity),
        )[NavigationViewModel::class.java]
    }

    val navigator: Navigator get() = navigationViewModel

    /**
     * Null when the workflow container is empty or holds another fragment type.
     */
    val topWorkflowFragment: WorkflowContainerFragment? get() {
        return activity.supportFragmentManager.findFragmentById(
            R.id.workflow,
        ) as? WorkflowContainerFragment
    }

    val topHeadedFragment: Fragment? get() {
        return topWorkflowFragment?.getTopHeadedFragment()
    }

    /**
     * The splash goes first so its keep-on-screen condition is active while the view model handles
     * the launch intent; a null intent is skipped.
     */
    fun onCreate() {
        startSplashWorkflow()

        activity.intent?.let(navigationViewModel::onIntent)

        bind(navigationViewModel)
    }

    private fun bind(viewModel: NavigationViewModel) {
        activity.bind(viewModel.workflowConnectivityError) { hasError ->
            if (hasError) {
                this.showConnectivityDialog()
            } else {
                this.hideConnectivityDialog()
            }
        }
    }

    private fun showConnectivityDialog() {
        // Repeated error emissions keep the existing dialog instead of stacking another.
        if (connectivityDialog == null) {
            connectivityDialog = activity.showNoConnectionRetryDialog {
                navigationViewModel.retryDetectWorkflow()
                // Reinstalling the splash keeps it on screen until the retried detection stops
                // splashing.
                startSplashWorkflow()
            }
        }
    }

    private fun hideConnectivityDialog() {
        connectivityDialog?.dismiss()
        connectivityDialog = null
    }

    fun onStart() {
        navigationViewModel.start(ActivityNavigationProcessor(activity))
    }

    fun onNewIntent(intent: Intent) {
        navigationViewModel.onIntent(intent)
    }

    fun onStop() {
        navigationViewModel.stop()
    }

    private fun startSplashWorkflow() {
        val screen = with(SplashScreen) { activity.installSplashScreen() }
        screen.setKeepOnScreenCondition {
            navigationViewModel.isSplashing
        }
        // The reveal starts at the view's centre with a radius reaching its corners and shrinks to
        // zero; for a 1080×1920 view that is centre (540, 960) and radius about 1101.
        screen.setOnExitAnimationListener { splashScreenView ->
            val centerX = splashScreenView.view.width / 2
            val centerY = splashScreenView.view.height / 2
            val radius = hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
            val circularReveal = ViewAnimationUtils.createCircularReveal(
                splashScreenView.view,
                centerX,
                centerY,
                radius,
                0f,
            )
            circularReveal.duration = 500
            circularReveal.interpolator = FastOutSlowInInterpolator()
            circularReveal.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) = Unit
                    // The splash view is removed only when the animation ends.
                    override fun onAnimationEnd(animator: Animator) = splashScreenView.remove()
                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationRepeat(animator: Animator) = Unit
                },
            )
            circularReveal.start()
        }
    }
}
