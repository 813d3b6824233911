/*
 * User taps on the credits screen: going back, picking a credits item, or submitting.
 */
package com.dormeria.ui.screens.payment.credits

internal sealed interface ClickEvent {
    object OnBackPressed : ClickEvent
    data class OnCreditsItemPressed(val item: CreditsItem) : ClickEvent
    object OnSubmitPressed : ClickEvent
}
