/*
 * Places a settings icon button in a top app bar's action row that flips a boolean state owned by
 * the caller, who decides what showing progress means.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

@Composable
internal fun RowScope.TopAppBarActions(showProgress: MutableState<Boolean>) {
    // Each click inverts the shared value, for example false to true, so every reader of that
    // state recomposes.
    IconButton(
        onClick = { showProgress.value = !showProgress.value },
        content = {
            Icon(
                imageVector = Icons.Filled.Settings,
                contentDescription = null,
                tint = Color.White,
            )
        },
    )
}
