/*
 * Wraps the Material Switch so call sites draw it in theme colors. The public Switch passes its
 * state, callback, modifier, enabled flag and interaction source through unchanged. It adds the
 * colors that getColors builds from themeColors during composition.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dormeria.lib.compose.theme.themeColors

@Suppress("unused")
@Composable
public fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The fully qualified name is needed because an unqualified Switch would resolve to this
    // function and call itself.
    androidx.compose.material.Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = getColors(),
    )
}

/**
 * The unchecked track alpha is 0.38 on a light palette and 0.8 otherwise. The other colors keep
 * their SwitchDefaults values.
 */
@Composable
private fun getColors() = SwitchDefaults.colors(
    checkedThumbColor = themeColors.secondary,
    uncheckedThumbColor = themeColors.switchUncheckedThumb,
    uncheckedTrackAlpha = if (themeColors.isLight()) 0.38f else 0.8f,
)
