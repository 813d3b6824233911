package com.dormeria.feature.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The viewmodel for the Onboarding workflow.
 */
internal abstract class OnboardingViewModel : ViewModel() {

  /**
   * Emits when the user clicks on "Continue" and the action related to this event is
   * done. The onboarding then is finished.
   */
  abstract val actionDone: Flow<Unit>

  /**
   * To be called when the user clicks on the continue button. That will then result in the
   * action being completed.
   */
  abstract fun onContinueClicked()
}
