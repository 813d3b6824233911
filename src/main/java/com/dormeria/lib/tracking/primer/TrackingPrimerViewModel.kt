/*
 * Declares the primer screen's contract: Rx streams the screen observes for its link, controls,
 * retry button, navigation and errors, and the callbacks through which it reports clicks.
 */
package com.dormeria.lib.tracking.primer

import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class TrackingPrimerViewModel : AutoDisposingViewModel() {
    abstract val privacyPolicyUrl: Observable<String>
    abstract val isInteractionEnabled: Observable<Boolean>
    abstract val isRetryShown: Observable<Boolean>
    abstract val actionLeaveScreen: Observable<Unit>
    abstract val actionShowError: Observable<TextRef>

    abstract fun onNoClicked()
    abstract fun onGrantClicked()
    abstract fun onRetryClicked()
}
