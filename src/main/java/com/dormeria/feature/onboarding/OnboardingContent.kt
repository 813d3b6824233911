/*
 * Lays out the intro as a full-screen column inside the system bars. A heading sits at the top, a
 * scrolling middle holds the numbered steps, and a full-width button at the bottom calls
 * onContinueClick. Step draws each entry as a number in a filled circle beside its text. The
 * screen keeps no state; what finishing means is left to the caller of onContinueClick.
 */
package com.dormeria.feature.onboarding

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dormeria.lib.compose.ScreenContainer
import com.dormeria.lib.compose.composables.RoundedFilledButton

/**
 * The intro shown once before the first login: what the service does, step by step, and a button
 * that finishes it.
 */
@Composable
internal fun OnboardingContent(onContinueClick: () -> Unit) {
    ScreenContainer {
        // spacedBy puts 24 dp between the title, the steps and the button, on top of the 24 dp
        // outer padding.
        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Marked as a heading so screen readers can jump straight to it.
            Text(
                text = stringResource(R.string.onboarding_title),
                style = MaterialTheme.typography.h5,
                modifier = Modifier.semantics { heading() },
            )
            // weight(1f) gives the steps the height left between the title and the button, and the
            // scroll lives inside that area. Long text scrolls while the button stays on screen.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                Step(1, R.string.onboarding_step1)
            }
            // Fills the width and always sits last, below the scrolling area.
            RoundedFilledButton(
                onClick = onContinueClick,
                text = stringResource(R.string.onboarding_continue),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * One step of the intro: its number in a circle, then its text.
 */
@Composable
internal fun Step(number: Int, @StringRes text: Int) {
    // The row is centred vertically, so with multi-line text the 32 dp circle lines up with the
    // middle of the text.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(32.dp).background(MaterialTheme.colors.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Shows the number as plain text in onPrimary, so it contrasts with the primary-filled
            // circle.
            Text(text = number.toString(), color = MaterialTheme.colors.onPrimary)
        }
        // Fixed 16 dp gap between the circle and the step text.
        Spacer(modifier = Modifier.size(16.dp))
        Text(text = stringResource(text), style = MaterialTheme.typography.body1)
    }
}
