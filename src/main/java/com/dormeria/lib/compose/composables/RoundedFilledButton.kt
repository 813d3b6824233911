/*
 * A Material Button with a text label and pill-shaped corners.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RoundedFilledButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // A corner radius of 50 percent turns both short sides into half circles, whatever the height.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = RoundedCornerShape(percent = 50)) {
        Text(text)
    }
}
