/*
 * Three ways to show a button: enabled, disabled or gone.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

internal sealed class ButtonState {
    object Enabled : ButtonState()

    object Disabled : ButtonState()

    object Gone : ButtonState()
}
