/*
 * Renders the account management screen from a ViewState and reports every tap to the caller as a
 * ClickEvent through onViewClicked. Each TextRef that arrives on the errors flow is shown in a
 * snackbar. The state decides which rows appear: name, phone and email are always present, while
 * the concessionary fare and privacy sections are optional. The only state held locally is whether
 * the delete confirmation dialog is open. Deletion takes two steps: the bottom button opens
 * DeleteConfirmationDialog, and only that dialog's confirm button sends OnDeleteUserPressed.
 */
package com.dormeria.ui.screens.account.manage

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.dormeria.R
import com.dormeria.lib.compose.ScreenContainer
import com.dormeria.lib.compose.composables.TextButton
import com.dormeria.lib.compose.composables.TextButtonInDialog
import com.dormeria.lib.compose.composables.TopAppBar
import com.dormeria.lib.compose.composables.list.ListCaption
import com.dormeria.lib.compose.composables.textRef
import com.dormeria.lib.compose.composables.textRefOrNull
import com.dormeria.textref.TextRef
import com.dormeria.ui.screens.account.manage.actions.ConcessionaryFare
import com.dormeria.utils.forceLeftToRight
import kotlinx.coroutines.flow.Flow

@Composable
fun ManageAccountContent(
    state: ViewState,
    onViewClicked: (ClickEvent) -> Unit,
    errors: Flow<TextRef>
) {
    ScreenContainer {
        Column(
            modifier = Modifier.fillMaxSize().navigationBarsPadding()
        ) {
            TopAppBar(
                title = stringResource(R.string.nav_item_account),
                onNavigationBackPressed = { onViewClicked(ClickEvent.OnBackPressed) },
                loading = state.loading
            )

            // While loading, the whole list and the delete button are left out, and the top bar
            // shows the loading flag instead. The snackbar host below sits outside this branch, so
            // errors still appear during loading.
            if (!state.loading) {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier.fillMaxHeight().verticalScroll(scrollState).padding(top = 8.dp)
                ) {
                    ListCaption(stringResource(R.string.account_data))
                    ListItem(
                        modifier = Modifier.clickable(
                            onClickLabel = stringResource(
                                R.string.account_accessibility_name_click_action_callout
                            ),
                            role = Role.Button,
                            onClick = { onViewClicked(ClickEvent.OnNamePressed) }
                        ),
                        icon = R.drawable.ic_account_circle,
                        text = state.fullName,
                        secondaryText = textRefOrNull(state.customerId)
                    )
                    ListItem(
                        modifier = Modifier.clickable(
                            onClickLabel = stringResource(
                                R.string.account_accessibility_phonennumber_click_action_callout
                            ),
                            role = Role.Button,
                            onClick = { onViewClicked(ClickEvent.OnPhoneNumberPressed) }
                        ),
                        icon = R.drawable.ic_phone,
                        text = state.phoneNumber.forceLeftToRight()
                    )
                    // The secondary line appears only when showEmailConfirmationText is set. When
                    // it is null, the private ListItem puts button semantics on the email text
                    // itself instead of on the hint.
                    ListItem(
                        modifier = Modifier.clickable(
                            onClickLabel = stringResource(
                                R.string.account_accessibility_email_click_action_callout
                            ),
                            role = Role.Button,
                            onClick = { onViewClicked(ClickEvent.OnEmailPressed) }
                        ),
                        icon = R.drawable.ic_mail,
                        text = textRef(state.emailText),
                        secondaryText = if (state.showEmailConfirmationText) {
                            stringResource(R.string.account_please_confirm_email)
                        } else {
                            null
                        }
                    )

                    // A null concessionaryFare hides both the caption and the row. Applied renders
                    // a row the user cannot tap, while NotApplied renders a tappable row.
                    state.concessionaryFare?.let {
                        ListCaption(stringResource(R.string.concessionary_fare_title))
                        when (it) {
                            is ConcessionaryFare.Applied -> ConcessionaryFareAppliedListItem(it)
                            is ConcessionaryFare.NotApplied -> ConcessionaryFareNotAppliedListItem(it, onViewClicked)
                        }
                    }

                    // The privacy caption and its row are shown or hidden together, depending only
                    // on showPermissionCenter.
                    if (state.showPermissionCenter) {
                        ListCaption(stringResource(R.string.privacy_data_protection))
                        ListItem(
                            modifier = Modifier.clickable(
                                role = Role.Button,
                                onClick = { onViewClicked(ClickEvent.OnUserPrivacyPressed) }
                            ),
                            icon = R.drawable.ic_lock,
                            text = stringResource(R.string.privacy_policy_settings)
                        )
                    }

                    Spacer(Modifier.weight(1f))

                    // Because this remember sits inside the non-loading branch, the dialog flag is
                    // discarded whenever loading becomes true. An open dialog therefore closes and
                    // does not come back after the reload.
                    var deleteConfirmationDialogVisible by remember { mutableStateOf(false) }

                    if (deleteConfirmationDialogVisible) {
                        DeleteConfirmationDialog(
                            onViewClicked = onViewClicked,
                            onDialogShouldClose = { deleteConfirmationDialogVisible = false }
                        )
                    }

                    // align is resolved in the enclosing Column's scope, so the delete button is
                    // centred horizontally, with 16dp of space below it.
                    val modifier = Modifier.padding(bottom = 16.dp).align(Alignment.CenterHorizontally)
                    TextButton(
                        onClick = { deleteConfirmationDialogVisible = true },
                        modifier = modifier,
                        text = stringResource(R.string.account_deletion)
                    )
                }
            }

            // Remembering the SnackbarHostState keeps the same host across recompositions, so a
            // snackbar being shown is not lost when state changes.
            val snackbarHostState = remember { SnackbarHostState() }
            SnackbarHost(snackbarHostState)

            val context = LocalContext.current
            // Keyed on Unit, the collection starts once when the screen enters composition and is
            // not restarted if a different errors Flow is passed later. With
            // SnackbarDuration.Indefinite, showSnackbar suspends until the user dismisses the
            // snackbar, so a second error waits until the first is dismissed.
            LaunchedEffect(Unit) {
                errors.collect { error ->
                    snackbarHostState.showSnackbar(
                        message = error.resolve(context),
                        actionLabel = context.getString(R.string.common_dismiss),
                        duration = SnackbarDuration.Indefinite
                    )
                }
            }
        }
    }
}

@Composable
private fun ConcessionaryFareAppliedListItem(applied: ConcessionaryFare.Applied) {
    // Single-line mode is turned off only when the subtitle text contains a line break. For
    // example, a subtitle of "Valid\nuntil June" renders in two-line mode. When there is no
    // subtitle, both arguments fall back: no secondary text, and single-line mode stays true.
    ListItem(
        icon = R.drawable.ic_stars,
        text = textRef(applied.title),
        singleLineSecondaryText = applied.subtitle?.let { !textRef(it).contains('\n') } ?: true,
        secondaryText = applied.subtitle?.let { textRef(it) }
    )
}

@Composable
private fun ConcessionaryFareNotAppliedListItem(
    concessionaryFare: ConcessionaryFare.NotApplied,
    onViewClicked: (ClickEvent) -> Unit
) {
    // The tap event carries the fare's supportEmail, so the caller gets the address without
    // reading the state again.
    ListItem(
        modifier = Modifier.clickable(
            role = Role.Button,
            onClick = { onViewClicked(ClickEvent.OnConcessionaryFarePressed(concessionaryFare.supportEmail)) }
        ),
        icon = R.drawable.ic_stars,
        text = stringResource(R.string.concessionary_fare_caption),
        singleLineSecondaryText = false
    )
}

@Composable
private fun DeleteConfirmationDialog(onViewClicked: (ClickEvent) -> Unit, onDialogShouldClose: () -> Unit) {
    // Only the confirm button sends an event, and it closes the dialog right after sending it.
    // Cancel and a dismiss request such as a tap outside the dialog only close it, and nothing is
    // reported.
    AlertDialog(
        onDismissRequest = onDialogShouldClose,
        confirmButton = {
            TextButtonInDialog(
                onClick = {
                    onViewClicked(ClickEvent.OnDeleteUserPressed)
                    onDialogShouldClose()
                },
                text = stringResource(R.string.common_delete)
            )
        },
        dismissButton = {
            TextButtonInDialog(
                onClick = onDialogShouldClose,
                text = stringResource(R.string.common_cancel)
            )
        },
        title = { Text(stringResource(R.string.account_deletion)) },
        text = { Text(stringResource(R.string.account_deletion_confirmation)) }
    )
}

@Composable
private fun ListItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: String,
    secondaryText: String? = null,
    singleLineSecondaryText: Boolean = true
) {
    // Button semantics go on exactly one text per row. When there is no secondary text, they go on
    // the primary text, as in the phone row. Otherwise they go on the secondary text, as in the
    // name row or the email row while it shows its confirmation hint.
    val buttonModifier = Modifier.semantics {
        role = Role.Button
    }
    com.dormeria.lib.compose.composables.list.ListItem(
        modifier = modifier,
        icon = icon,
        text = { Text(text, modifier = if (secondaryText != null) Modifier else buttonModifier) },
        secondaryText = if (secondaryText != null) {
            { Text(secondaryText, modifier = if (secondaryText != null) buttonModifier else Modifier) }
        } else {
            // Passing null rather than an empty lambda means the library item gets no secondary
            // slot at all.
            null
        },
        singleLineSecondaryText = singleLineSecondaryText
    )
}
