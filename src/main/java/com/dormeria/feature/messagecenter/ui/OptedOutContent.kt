/*
 * Lays out a centred column with a disabled-tinted mail icon, a centred message and a button at
 * the bottom. The composable keeps no state of its own. The caller supplies whether the button is
 * enabled and what a click does, so any opt-in logic lives outside this file.
 */
package com.dormeria.feature.messagecenter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dormeria.feature.messagecenter.R
import com.dormeria.lib.compose.composables.TextButton
import com.dormeria.lib.compose.theme.themeColors

/**
 * modifier comes first but has a default, so callers name the remaining arguments, as the preview
 * does.
 */
@Composable
fun OptedOutContent(
    modifier: Modifier = Modifier,
    actionEnabled: Boolean,
    onClickEnableMarketingFeatures: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Takes a fifth of the maximum height the column allows, pushing the icon down from the
        // top; a 600 dp column gives a 120 dp gap.
        Spacer(Modifier.fillMaxHeight(0.2f))

        // A null contentDescription makes the icon decorative, so accessibility services skip it
        // and read only the text below.
        Icon(
            imageVector = Icons.Default.Email,
            contentDescription = null,
            modifier = Modifier.size(90.dp),
            tint = themeColors.onBackgroundDisabled,
        )

        Spacer(Modifier.height(48.dp))

        Text(
            text = stringResource(R.string.message_not_opted_in),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center,
        )

        // Soaks up all height left after the fixed-size children, so the button sits at the
        // column's bottom edge.
        Spacer(Modifier.weight(1f))

        TextButton(
            onClick = onClickEnableMarketingFeatures,
            enabled = actionEnabled,
            text = stringResource(R.string.message_opt_in),
        )
    }
}

/**
 * Renders with the button enabled and a click that does nothing.
 */
@Preview
@Composable
private fun PreviewOptedOutContent() {
    OptedOutContent(
        actionEnabled = true,
        onClickEnableMarketingFeatures = {},
    )
}
