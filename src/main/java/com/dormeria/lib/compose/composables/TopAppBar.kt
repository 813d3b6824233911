/*
 * Builds the screen header from the Material top app bar. The title is shown as Text and a back
 * arrow calls onNavigationBackPressed, with an optional loading indicator added under the bar.
 */
package com.dormeria.lib.compose.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dormeria.lib.compose.R

/**
 * The screen's app bar with its title and a back button; while loading, a progress bar runs
 * along its bottom.
 */
@Composable
fun TopAppBar(
    title: String,
    onNavigationBackPressed: () -> Unit,
    loading: Boolean = false,
) {
    // The Column puts the indicator beneath the bar instead of over it, so switching loading on
    // makes the header taller by the indicator's height.
    Column {
        androidx.compose.material.TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onNavigationBackPressed) {
                    // The content description comes from a string resource, so screen readers
                    // announce the button in the app's language.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = stringResource(R.string.common_back),
                    )
                }
            },
        )
        // With the default loading = false, no indicator is drawn.
        if (loading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
