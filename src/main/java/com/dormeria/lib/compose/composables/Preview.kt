/*
 * Preview helpers: PreviewTheme puts a light and a night-mode @Preview on whatever it annotates.
 * PreviewContainer draws the content inside IokiTheme, on the background colour.
 */
package com.dormeria.lib.compose.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dormeria.lib.compose.theme.IokiTheme

/**
 * Previews a composable in the light and the dark theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewTheme

@Composable
fun PreviewContainer(content: @Composable ColumnScope.() -> Unit) = IokiTheme {
    // Unlike ScreenContainer, this surface is not full size, so it wraps its content. The Column
    // stacks the content vertically.
    Surface(color = MaterialTheme.colors.background) {
        Column(content = content)
    }
}
