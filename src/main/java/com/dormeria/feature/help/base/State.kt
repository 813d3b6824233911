/*
 * Two states: loading until help data arrives, then Ready holding it.
 */
package com.dormeria.feature.help.base

internal sealed class State {
    object Initializing : State()
    data class Ready(val data: BaseHelpData) : State()
}
