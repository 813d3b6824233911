package com.dormeria.marketing.primer

import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable

abstract class MarketingPrimerViewModel : AutoDisposingViewModel() {
    abstract val actionCloseView: Observable<Unit>
    abstract val viewsEnabled: Observable<Boolean>

    /** Emits the choice whose request failed, so the view can offer to repeat it. */
    abstract val actionShowError: Observable<Event.Retry>

    abstract fun grantMarketing()
    abstract fun declineMarketing()
    abstract fun onEvent(event: Event)
}

/** What the view hands back to the view model. */
sealed class Event {
    sealed class Retry : Event() {
        object Grant : Retry()
        object Decline : Retry()
    }
}

internal sealed class State {
    object Idle : State()
    object Loading : State()
    object Complete : State()
}

internal sealed class Change {
    object Grant : Change()
    object Decline : Change()
    object Done : Change()
    object Failed : Change()
}

internal sealed class Action {
    data class SetMarketing(val granted: Boolean) : Action()
}
