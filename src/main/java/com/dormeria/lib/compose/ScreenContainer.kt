package com.dormeria.lib.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dormeria.lib.compose.theme.IokiTheme

/**
 * The root of a Compose screen: the app theme and a full-size background.
 */
@Composable
fun ScreenContainer(content: @Composable () -> Unit) = IokiTheme {
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background, content = content)
}
