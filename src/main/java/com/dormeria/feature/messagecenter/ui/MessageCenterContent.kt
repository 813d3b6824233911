/*
 * Draws the inbox from a ViewState and passes every user action up through callbacks. The only
 * state it keeps is the snackbar host and each row's swipe and peek animation. The top bar shows
 * loading while the state is Loading. The body shows a note, the opt-in content or a lazy list of
 * rows. Errors are collected for as long as the screen is composed and shown one snackbar at a
 * time. A row is deleted by a swipe toward the start or by an accessibility action. Only the first
 * row can peek, and the end of its peek is reported through onSlideDemonstrated.
 */
package com.dormeria.feature.messagecenter.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dormeria.feature.messagecenter.MessageCenterViewModel.MessageItem
import com.dormeria.feature.messagecenter.MessageCenterViewModel.ViewState
import com.dormeria.feature.messagecenter.R
import com.dormeria.lib.compose.ScreenContainer
import com.dormeria.lib.compose.composables.TopAppBar
import com.dormeria.textref.TextRef
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow

/**
 * Length of each leg of the peek, so out and back take 2 × 400 = 800 ms before onPeeked runs.
 */
private const val PEEK_MILLIS = 400

/**
 * The inbox: the messages, each slid aside to delete it, or the offer to opt in, or a note why
 * there is nothing to show. Errors show in a snackbar.
 */
@Composable
fun MessageCenterContent(
    viewState: ViewState,
    errors: Flow<TextRef>,
    onNavigationBackPressed: () -> Unit,
    onMessageClicked: (String) -> Unit,
    onMessageDeleted: (String) -> Unit,
    onSlideDemonstrated: () -> Unit,
    onClickEnableMarketingFeatures: () -> Unit,
) {
    ScreenContainer {
        Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
            TopAppBar(
                title = stringResource(R.string.nav_item_message_center),
                onNavigationBackPressed = onNavigationBackPressed,
                loading = viewState == ViewState.Loading,
            )
            // weight(1f) gives the inbox all the height left after the top bar and snackbar host,
            // so the snackbar sits below the list.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                InboxContent(viewState, onMessageClicked, onMessageDeleted, onSlideDemonstrated, onClickEnableMarketingFeatures)
            }
            // remember keeps one host across recompositions. showSnackbar suspends until the
            // current snackbar is dismissed, so errors that come close together are shown one
            // after another.
            val snackbarHostState = remember { SnackbarHostState() }
            SnackbarHost(snackbarHostState)
            val context = LocalContext.current
            // Keyed on Unit, so collection starts once and does not restart when viewState
            // changes; it stops when this leaves the composition. Each error is resolved with the
            // current context only when it is shown.
            LaunchedEffect(Unit) {
                errors.collect { snackbarHostState.showSnackbar(it.resolve(context)) }
            }
        }
    }
}

@Composable
private fun InboxContent(
    viewState: ViewState,
    onMessageClicked: (String) -> Unit,
    onMessageDeleted: (String) -> Unit,
    onSlideDemonstrated: () -> Unit,
    onClickEnableMarketingFeatures: () -> Unit,
) {
    // While optingIn is true, OptedOut passes actionEnabled as false.
    when (viewState) {
        // The body stays empty while loading, and the top bar shows the progress.
        ViewState.Loading -> Unit
        ViewState.Unavailable -> Note(stringResource(R.string.message_center_unavailable))
        is ViewState.OptedOut -> OptedOutContent(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            actionEnabled = !viewState.optingIn,
            onClickEnableMarketingFeatures = onClickEnableMarketingFeatures,
        )
        is ViewState.Messages -> if (viewState.messages.isEmpty()) {
            // An opted-in user with no messages gets this note; demonstrateSlide is false in that
            // case anyway.
            Note(stringResource(R.string.message_center_empty))
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are keyed by message id, so a deleted row's swipe and peek state do not
                // move to the neighbour that slides into its index. Only index 0 can peek.
                itemsIndexed(viewState.messages, key = { _, message -> message.id }) { index, message ->
                    MessageRow(
                        message = message,
                        peek = index == 0 && viewState.demonstrateSlide,
                        onClick = { onMessageClicked(message.id) },
                        onDelete = { onMessageDeleted(message.id) },
                        onPeeked = onSlideDemonstrated,
                    )
                    Divider()
                }
            }
        }
    }
}

@Composable
private fun Note(text: String) {
    Text(text = text, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.body1)
}

/**
 * A message row slid from the end to the start deletes the message. With [peek] it slides a little
 * aside and back once, then [onPeeked] is told.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MessageRow(
    message: MessageItem,
    peek: Boolean,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onPeeked: () -> Unit,
) {
    // Calls onDelete and accepts only DismissedToStart; any other target is refused. Because only
    // EndToStart is allowed, a swipe that does not reach dismissal springs back.
    val dismissState = rememberDismissState(
        confirmStateChange = { value ->
            if (value == DismissValue.DismissedToStart) onDelete()
            value == DismissValue.DismissedToStart
        },
    )
    // The peek offset is separate from the swipe state and moves only the row content, so the red
    // delete background shows beneath it.
    val peekOffset = remember { Animatable(0f) }
    // Converts 72 dp to pixels at the current density, for example 72 × 2.0 = 144 px at density 2.
    val peekDistance = with(LocalDensity.current) { 72.dp.toPx() }
    if (peek) {
        // Keyed on the message id, so it runs once while the row stays composed. If the row leaves
        // first, cancellation skips onPeeked, and the peek runs again when the row comes back.
        LaunchedEffect(message.id) {
            // A negative offset moves the row toward the start, the same way a delete swipe does,
            // and reveals the icon aligned to the end.
            peekOffset.animateTo(-peekDistance, tween(PEEK_MILLIS))
            peekOffset.animateTo(0f, tween(PEEK_MILLIS))
            onPeeked()
        }
    }
    // Resolved here because stringResource is composable and the semantics lambda is not.
    val deleteLabel = stringResource(R.string.message_center_delete)
    // The content applies the peek offset first, so the opaque background moves with it and hides
    // the red layer only while the row is in place. The accessibility action calls onDelete
    // directly, without animating the dismiss state, and returns true to mark the action as
    // handled.
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.EndToStart),
        background = {
            Box(
                modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.error).padding(horizontal = 24.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // The icon has no description because deletion reaches accessibility services
                // through the row's custom action.
                Icon(painterResource(R.drawable.ic_delete), contentDescription = null, tint = MaterialTheme.colors.onError)
            }
        },
        dismissContent = {
            Row(
                modifier = Modifier
                    .offset { IntOffset(peekOffset.value.roundToInt(), 0) }
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
                    .clickable(onClick = onClick)
                    .semantics { customActions = listOf(CustomAccessibilityAction(deleteLabel) { onDelete(); true }) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 8 dp dot is primary-coloured when unread and transparent when read, so the
                // title keeps its position. It is described only when unread.
                val unread = stringResource(R.string.message_center_unread)
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(if (message.isRead) Color.Transparent else MaterialTheme.colors.primary, CircleShape)
                        .semantics { if (!message.isRead) contentDescription = unread },
                )
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    // Unread titles are bold, which repeats the dot's signal in the text.
                    Text(
                        text = message.title,
                        style = MaterialTheme.typography.body1,
                        fontWeight = if (message.isRead) FontWeight.Normal else FontWeight.Bold,
                    )
                    Text(text = message.sent, style = MaterialTheme.typography.caption)
                }
            }
        },
    )
}
