package com.dormeria.ui.screens.ride.status.tipping

/**
 * Which of the three fixed tip amounts is chosen, if any.
 */
sealed class FixedTipValueButton {
    object None : FixedTipValueButton()
    object First : FixedTipValueButton()
    object Second : FixedTipValueButton()
    object Third : FixedTipValueButton()
}
