/*
 * Models the stages of adding a PayPal payment method as a sealed set of states, from idle through
 * getting a client token, running and completing the flow, and adding the method, to success.
 */
package com.dormeria.lib.paypal

import android.os.Parcelable
import com.dormeria.textref.TextRef
import kotlinx.parcelize.Parcelize

public sealed interface State {
    /**
     * Null unless a state overrides it, so callers can read both values from any state without a
     * type check.
     */
    public val clientToken: String? get() = null
    public val addPaypalMethodData: AddPaypalMethodData? get() = null

    @Parcelize
    public data class Idle(
        val errorMessage: TextRef?,
        override val clientToken: String?,
        override val addPaypalMethodData: AddPaypalMethodData?,
    ) : State, Parcelable

    public object GettingClientToken : State
    @Parcelize public data class RunningPaypalFlow(override val clientToken: String) : State, Parcelable
    /**
     * Unlike RunningPaypalFlow, this state is not Parcelable.
     */
    public data class CompletingPaypalFlow(override val clientToken: String) : State
    public data class AddingPaypalMethod(
        override val clientToken: String,
        override val addPaypalMethodData: AddPaypalMethodData,
    ) : State

    @Parcelize
    public object Success : State, Parcelable
}
