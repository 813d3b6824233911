/*
 * Keeps two shared composable lambdas: one that draws nothing, and one that draws Step 1 with its
 * onboarding string.
 */
package com.dormeria.feature.onboarding

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsOnboardingContent {
    @JvmField
    val lambda_1: @Composable () -> Unit = @Composable {}

    @JvmField
    val lambda_2: @Composable () -> Unit =
        @Composable {
            Step(1, R.string.onboarding_step1)
        }
}
