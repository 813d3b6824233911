package com.dormeria.ui.screens.strategies

/**
 * The app-wide reactions that a screen can switch off through StrategyOverrides.
 */
sealed class IokiStrategy {
    object OutDatedVersion : IokiStrategy()
    object TermsOfService : IokiStrategy()
    object Unauthorized : IokiStrategy()
}
