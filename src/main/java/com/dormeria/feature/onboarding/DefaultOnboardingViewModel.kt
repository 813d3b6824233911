/*
 * Handles the continue click by storing true in the injected persisted flag, then emitting one
 * event on actionDone.
 */
package com.dormeria.feature.onboarding

import androidx.lifecycle.viewModelScope
import com.dormeria.lib.local.storage.PersistedValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class DefaultOnboardingViewModel @Inject constructor(
    @OnboardingPersistedValue private val onboardingPersistedValue: PersistedValue<Boolean>,
) : OnboardingViewModel() {
    /**
     * No replay or buffer: an event emitted while nothing collects is lost.
     */
    override val actionDone = MutableSharedFlow<Unit>()

    override fun onContinueClicked() {
        viewModelScope.launch {
            onboardingPersistedValue.value = true
            actionDone.emit(Unit)
        }
    }
}
