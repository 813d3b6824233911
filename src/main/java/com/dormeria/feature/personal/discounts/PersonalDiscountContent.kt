/*
 * Renders a screen of selectable discount items from a view model's RxJava streams, with a
 * purchase button below the list and errors shown as snackbars. Each stream becomes Compose state,
 * so every emission recomposes the screen. Taps go back to the view model through
 * onSelectionChanged and onPurchaseClicked. Error events travel separately as a flow collected
 * inside a launched effect.
 */
package com.dormeria.feature.personal.discounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.dormeria.lib.compose.ScreenContainer
import com.dormeria.lib.compose.composables.RoundedFilledButton
import com.dormeria.lib.compose.composables.TopAppBar
import com.dormeria.lib.compose.composables.list.ListItemMultiLineCard
import com.dormeria.lib.compose.composables.textRef
import com.dormeria.textref.TextRef
import kotlinx.coroutines.rx2.asFlow
import se.gustavkarlsson.koptional.Absent

@Composable
fun PersonalDiscountContent(
    viewModel: PersonalDiscountsViewModel,
    onNavigationBackPressed: () -> Unit
) {
    // Until each observable emits, these starting values apply: an empty list, no selection, empty
    // button text, the loading indicator shown and the button disabled.
    val items by viewModel.items.subscribeAsState(emptyList())
    val selectedItem by viewModel.selectedItem.subscribeAsState(Absent)
    val buttonText by viewModel.buttonText.subscribeAsState(TextRef.EMPTY)
    val progressBarVisible by viewModel.progressBarVisibility.subscribeAsState(true)
    val buttonEnabled by viewModel.buyButtonEnabled.subscribeAsState(false)

    // Errors are one-off events, so they are collected in the effect below instead of being held
    // as state.
    val errors = viewModel.actionShowError.asFlow()

    ScreenContainer {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
        ) {
            TopAppBar(
                title = stringResource(id = R.string.passes_title),
                onNavigationBackPressed = onNavigationBackPressed,
                loading = progressBarVisible
            )
            Text(
                text = stringResource(id = R.string.passes_subtitle),
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.subtitle2
            )
            // The weight of 1f gives the scrolling list all the height left after the bar,
            // subtitle and button, so the button stays on screen however many items there are.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                items.forEach { item ->
                    val selected = selectedItem.value == item
                    ListItemMultiLineCard(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        title = item.title,
                        subtitle = textRef(item.subtitle),
                        selected = selected,
                        accessibilityOnClickLabel = if (selected) {
                            stringResource(
                                R.string.passes_accessibility_selected_item_content_description,
                                item.title + " " + textRef(item.subtitle) + ")"
                            )
                        } else {
                            null
                        },
                        onClick = { viewModel.onSelectionChanged(item) }
                    )
                }
            }
            RoundedFilledButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp, bottom = 16.dp),
                enabled = buttonEnabled,
                text = textRef(buttonText),
                onClick = { viewModel.onPurchaseClicked() }
            )
            // Remembered so the same host state survives recompositions, and the effect below
            // keeps showing snackbars into it.
            val snackbarHostState = remember { SnackbarHostState() }
            SnackbarHost(hostState = snackbarHostState)
            val context = LocalContext.current
            // Keyed on Unit, the effect starts once when this enters composition and keeps
            // collecting the flow it captured then. It is cancelled when the screen leaves
            // composition.
            LaunchedEffect(Unit) {
                errors.collect {
                    // With an indefinite duration, showSnackbar suspends until the snackbar is
                    // dismissed, so the next error is not taken until then. If two errors arrive,
                    // the second shows only after the first is dismissed.
                    snackbarHostState.showSnackbar(
                        message = it.resolve(context),
                        actionLabel = context.getString(R.string.common_dismiss),
                        duration = SnackbarDuration.Indefinite
                    )
                }
            }
        }
    }
}
