/*
 * The only change: help data has arrived from the action.
 */
package com.dormeria.feature.help.base

internal sealed class Change {
    data class Initialized(val data: BaseHelpData) : Change()
}
