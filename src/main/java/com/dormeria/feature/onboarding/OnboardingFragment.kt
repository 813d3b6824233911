/*
 * Shows onboarding as a Compose view and sends both the continue click and the back button to the
 * view model. Each actionDone emission then finishes the workflow through the navigator. The
 * drawer stays disabled, and two strategies are opted out.
 */
package com.dormeria.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dormeria.lib.navigator.getNavigator
import com.dormeria.ui.screens.BackPressSupport
import com.dormeria.ui.screens.DrawerBehaviorOverride
import com.dormeria.ui.screens.StrategyOverrides
import com.dormeria.ui.screens.strategies.IokiStrategy
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

public class OnboardingFragment : Fragment(), BackPressSupport, StrategyOverrides,
    DrawerBehaviorOverride {

  /**
   * Strategies this screen opts out of while it is shown.
   */
  override val disabledStrategies: List<IokiStrategy> =
    listOf(IokiStrategy.TermsOfService, IokiStrategy.Unauthorized)

  /**
   * The setter is private and nothing here writes to it, so the drawer stays disabled.
   */
  override var drawerLayoutEnabled: Boolean = false
    private set

  internal val viewModel: OnboardingViewModel by viewModels { OnboardingViewModelFactory }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent { OnboardingContent(onContinueClick = { viewModel.onContinueClicked() }) }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Collecting in the view lifecycle scope stops when the view is destroyed and starts again
    // with a new view.
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.actionDone.collect {
        getNavigator().finishWorkflow()
      }
    }
  }

  /**
   * Back counts as continue, and returning true marks the press as handled.
   */
  override fun onBackPressed(): Boolean {
    viewModel.onContinueClicked()
    return true
  }

  public companion object {
    public fun newInstance(): OnboardingFragment {
      return OnboardingFragment()
    }
  }
}
