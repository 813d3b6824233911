package com.dormeria.ui.screens

import com.dormeria.ui.screens.strategies.IokiStrategy

/**
 * Lets the screen on top switch off app-wide reactions (dialogs, login redirects) while it is
 * shown. Null or empty disables nothing.
 */
interface StrategyOverrides {
    val disabledStrategies: List<IokiStrategy>?
        get() = null
}
