/*
 * Renders a credits purchase screen from the view model's Rx streams. The item list, the optional
 * submit button's text, the button's enabled flag and the top bar's loading flag are each read as
 * Compose state, using an initial value until the stream first emits. Taps on the back arrow, a
 * card or the button are passed to onViewClicked as ClickEvent values. Two one-shot streams,
 * purchase confirmation and error message, become Flows that are collected in LaunchedEffect
 * blocks. Both show indefinite snackbars through one shared SnackbarHostState, and a confirmation
 * calls onCreditsChanged first.
 */
package com.dormeria.ui.screens.payment.credits

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.dormeria.R
import com.dormeria.lib.compose.ScreenContainer
import com.dormeria.lib.compose.composables.RoundedFilledButton
import com.dormeria.lib.compose.composables.TopAppBar
import com.dormeria.lib.compose.composables.list.ListItemMultiLineCard
import com.dormeria.lib.compose.composables.textRef
import com.dormeria.lib.logger.Logger
import com.dormeria.lib.logger.Severity
import com.dormeria.textref.TextRef
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import se.gustavkarlsson.koptional.Absent

@Composable
internal fun CreditsContent(
        viewModel: CreditsViewModel,
        context: Context,
        onViewClicked: (ClickEvent) -> Unit,
        onCreditsChanged: () -> Unit,
) = ScreenContainer {
    // These initial values (empty list, Absent, false, false) draw an empty, buttonless, idle
    // screen until the matching stream emits.
    val creditItems by viewModel.creditsItems.subscribeAsState(initial = listOf())
    val buttonText by viewModel.buttonText.subscribeAsState(Absent)
    val buttonEnabled by viewModel.buttonEnabled.subscribeAsState(initial = false)
    val progressBarVisible by viewModel.progressBarVisibility.subscribeAsState(initial = false)

    // The Flows are rebuilt on each recomposition, but the LaunchedEffect(Unit) blocks below never
    // restart. So only the Flows from the first composition are ever collected.
    val confirmationState: Flow<Unit> = viewModel.actionShowConfirmation.asFlow()
    val messageState: Flow<TextRef> = viewModel.actionShowErrorMessage.asFlow()

    Column(
            modifier = Modifier
                    .fillMaxHeight()
                    .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
                title = stringResource(R.string.credits_title),
                onNavigationBackPressed = { onViewClicked(ClickEvent.OnBackPressed) },
                loading = progressBarVisible,
        )

        Column(
                modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
        ) {
            // Cards follow the order of the emitted list, and each tap sends that card's own item
            // back in OnCreditsItemPressed.
            creditItems.forEach { item: CreditsItem ->
                ListItemMultiLineCard(
                        modifier = Modifier
                                .padding(vertical = 4.dp)
                                .clearAndSetSemantics {
                                    // clearAndSetSemantics drops the card's child semantics so a
                                    // screen reader hears one phrase. For example, valueText "A"
                                    // and youPayText "B" give "A B". A selected card wraps that in
                                    // the selected-item string.
                                    val contentDetails =
                                            item.valueText.resolve(context) +
                                                    " " +
                                                    item.youPayText.resolve(context)
                                    contentDescription =
                                            if (item.isSelected) {
                                                context.getString(
                                                        R.string.credits_accessibility_selected_item_content_description,
                                                        contentDetails,
                                                )
                                            } else {
                                                contentDetails
                                            }
                                },
                        title = textRef(item.valueText),
                        subtitle = textRef(item.youPayText),
                        selected = item.isSelected,
                        accessibilityOnClickLabel =
                                stringResource(
                                        R.string.credits_accessibility_item_click_action_callout,
                                ),
                ) { onViewClicked(ClickEvent.OnCreditsItemPressed(item)) }
            }
        }

        // The weighted Spacer fills the leftover height of the fillMaxHeight column and pushes the
        // button to the bottom. With Absent text, neither the spacer nor the button is drawn, and
        // valueUnsafe is only read inside this check.
        if (buttonText.isPresent) {
            Spacer(modifier = Modifier.weight(1f))
            RoundedFilledButton(
                    text = textRef(buttonText.valueUnsafe),
                    enabled = buttonEnabled,
                    modifier = Modifier
                            .padding(bottom = 16.dp)
                            .align(Alignment.CenterHorizontally),
                    onClick = { onViewClicked(ClickEvent.OnSubmitPressed) },
            )
        }

        // remember keeps one SnackbarHostState across recompositions, so the host and both
        // collectors below use the same queue.
        val scaffoldState = remember { SnackbarHostState() }
        SnackbarHost(scaffoldState)

        LaunchedEffect(Unit) {
            // An emission calls onCreditsChanged before any snackbar appears. showSnackbar with
            // Indefinite duration suspends until the user dismisses it or taps OK. Until then,
            // this collector does not take the next confirmation.
            confirmationState.collect {
                onCreditsChanged()
                scaffoldState.showSnackbar(
                        context.getString(R.string.credits_confirmed_purchase),
                        context.getString(R.string.common_ok),
                        duration = SnackbarDuration.Indefinite,
                )
            }
        }

        LaunchedEffect(Unit) {
            // Errors are handled the same way: each message waits for the previous error snackbar
            // to close. Messages from either collector are shown one at a time by the shared host.
            messageState.collect { message ->
                if (Logger.isLoggable(Severity.DEBUG)) {
                    // The check stops the debug string from being built when debug logging is off.
                    Logger.logDebug(this, "CreditsKnot: $message")
                }
                scaffoldState.showSnackbar(
                        message = message.resolve(context),
                        actionLabel = context.getString(R.string.common_ok),
                        duration = SnackbarDuration.Indefinite,
                )
            }
        }
    }
}
