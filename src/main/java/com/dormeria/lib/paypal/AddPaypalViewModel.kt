package com.dormeria.lib.paypal

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.AutoDisposingViewModel
import io.reactivex.Observable
import kotlinx.parcelize.Parcelize

abstract class AddPaypalViewModel : AutoDisposingViewModel() {
    abstract val loadingVisible: Observable<Boolean>
    abstract val retryVisible: Observable<Boolean>
    abstract val cancelPosition: Observable<Position>
    abstract val navigateBack: Observable<Unit>
    abstract val mainText: Observable<TextRef>

    /**
     * Moves the flow on from where it is: starts it, picks up PayPal's answer when the user is back
     * from the browser, or repeats the step that failed.
     */
    abstract fun refresh(hostActivity: FragmentActivity)
}

/** Where the cancel button sits: alone in the centre, or before the retry button. */
sealed class Position {
    object Center : Position()
    object BeforeRetry : Position()
}

/** What a completed PayPal flow gives to store the PayPal account with. */
@Parcelize
data class AddPaypalMethodData(val secureElement: String, val nonce: String) : Parcelable

internal sealed class Change {
    data class Refresh(val hostActivity: FragmentActivity) : Change()
    data class GotClientToken(val hostActivity: FragmentActivity, val clientToken: String) : Change()
    object CompletingPaypalFlow : Change()
    data class CompletedPaypalFlow(val addPaypalMethodData: AddPaypalMethodData) : Change()
    object AddedPaypalMethod : Change()
    data class Error(val message: TextRef) : Change()
}

internal sealed class Action {
    data class GetClientToken(val hostActivity: FragmentActivity) : Action()
    data class StartPaypalFlow(val hostActivity: FragmentActivity, val clientToken: String) : Action()
    data class CompletePaypalFlow(val hostActivity: FragmentActivity, val clientToken: String) : Action()
    data class AddPaypalMethod(val addPaypalMethodData: AddPaypalMethodData) : Action()
}
