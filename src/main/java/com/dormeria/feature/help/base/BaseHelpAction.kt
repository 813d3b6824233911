package com.dormeria.feature.help.base

/**
 * The action for retrieving all data displayed on the base help screen.
 */
interface BaseHelpAction {
    /**
     * Returns the [BaseHelpData].
     */
    suspend operator fun invoke(): BaseHelpData
}
