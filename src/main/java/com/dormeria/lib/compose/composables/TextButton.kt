/*
 * Provides two Material TextButton wrappers that take a plain string label. TextButton tints its
 * content with themeColors.onSurfacePrimary and gives the label the Button role.
 * TextButtonInDialog keeps Material's default colors and exposes no enabled or modifier
 * parameters.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

import com.dormeria.lib.compose.theme.themeColors

@Suppress("unused")
@Composable
public fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
) {
    androidx.compose.material.TextButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(contentColor = themeColors.onSurfacePrimary),
    ) {
        // The semantics modifier applies only to the label's Text node, giving it its own Button
        // role.
        Text(modifier = Modifier.semantics { role = Role.Button }, text = text)
    }
}

@Composable
public fun TextButtonInDialog(onClick: () -> Unit, text: String) {
    // It is qualified so it does not resolve to this file's TextButton.
    androidx.compose.material.TextButton(
        onClick = onClick,
        content = { Text(text = text) },
    )
}
