/*
 * Renders a tappable, full-width list-item card in one of two layouts, picked by whether a
 * subtitle is given. The public function passes all of its arguments to a private one-line or
 * two-line layout. Both layouts build the same clickable Card, where the selected flag switches
 * the background and every text colour. No selection state is kept here: callers pass selected and
 * flip it in onClick, as the two preview functions do with remembered state.
 */
package com.dormeria.lib.compose.composables.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dormeria.lib.compose.composables.PreviewContainer
import com.dormeria.lib.compose.theme.themeColors

/**
 * Display a [Card] with a [title] as main text and a [subtitle] as small secondary line of text.
 * If you don't need some subtitle pass a `null` value.
 *
 * It's meant to be used for List of selectable items where each item shows a single value,
 * generally a big text.
 *
 * @param [modifier] Modifier applied to the [Card]
 * @param [title] Main text.
 * @param [titleSecondary] Optional. A text displayed on the right.
 * @param [subtitle] Optional. A text displayed below the first line.
 * @param [selected] Determines if the item is currently selected or not.
 * @param [accessibilityOnClickLabel] Description of the action that will be performed when the component is clicked.
 */
@Composable
fun ListItemMultiLineCard(
    modifier: Modifier = Modifier,
    title: String,
    titleSecondary: String? = null,
    subtitle: String? = null,
    selected: Boolean = false,
    accessibilityOnClickLabel: String? = null,
    onClick: () -> Unit
) {
    // A null subtitle picks the one-line layout, so the caller's modifier, label and click handler
    // reach exactly one Card in either branch.
    if (subtitle == null) {
        ListItemOneLineCard(
            modifier = modifier,
            title = title,
            titleSecondary = titleSecondary,
            selected = selected,
            accessibilityOnClickLabel = accessibilityOnClickLabel,
            onClick = onClick
        )
    } else {
        ListItemTwoLineCard(
            modifier = modifier,
            title = title,
            titleSecondary = titleSecondary,
            subtitle = subtitle,
            selected = selected,
            accessibilityOnClickLabel = accessibilityOnClickLabel,
            onClick = onClick
        )
    }
}

@Composable
private fun ListItemOneLineCard(
    modifier: Modifier = Modifier,
    title: String,
    titleSecondary: String? = null,
    selected: Boolean,
    accessibilityOnClickLabel: String? = null,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, then clickable, then fillMaxWidth, so taps
    // anywhere on the card run onClick. With selected true the card uses the secondary colour and
    // every text uses onSecondary, so the text stays readable on that background.
    Card(
        modifier = modifier
            .clickable(onClickLabel = accessibilityOnClickLabel, onClick = onClick)
            .fillMaxWidth(),
        backgroundColor = if (selected) themeColors.secondary else themeColors.surface
    ) {
        // SpaceBetween pushes the title to the left edge and the secondary text to the right edge,
        // for example "30" on the left and "You pay 25" on the right. A fresh Modifier is used
        // here, so the caller's modifier applies only to the Card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                color = if (selected) themeColors.onSecondary else themeColors.onSurface,
                style = MaterialTheme.typography.h6
            )
            // When titleSecondary is null the row holds only the title. SpaceBetween then leaves
            // the title at the start.
            if (titleSecondary != null) {
                Text(
                    text = titleSecondary,
                    color = if (selected) themeColors.onSecondary else themeColors.onSurfaceWeak,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

@Composable
private fun ListItemTwoLineCard(
    modifier: Modifier = Modifier,
    title: String,
    titleSecondary: String? = null,
    subtitle: String,
    selected: Boolean,
    accessibilityOnClickLabel: String? = null,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .clickable(onClickLabel = accessibilityOnClickLabel, onClick = onClick)
            .fillMaxWidth(),
        backgroundColor = if (selected) themeColors.secondary else themeColors.surface
    ) {
        // The padding sits on the Column, so the 16dp inset applies to both the title row and the
        // subtitle below it.
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title,
                    color = if (selected) themeColors.onSecondary else themeColors.onSurface,
                    style = MaterialTheme.typography.h6
                )
                // In this layout the secondary text uses h6 and onSurface, the same as the title.
                // The one-line layout uses body1 and onSurfaceWeak for it instead.
                if (titleSecondary != null) {
                    Text(
                        text = titleSecondary,
                        color = if (selected) themeColors.onSecondary else themeColors.onSurface,
                        style = MaterialTheme.typography.h6
                    )
                }
            }

            // The 8dp gap separates the title row from the subtitle. The subtitle uses body2 and
            // the weaker surface colour unless the card is selected.
            Spacer(Modifier.height(8.dp))
            Text(
                text = subtitle,
                color = if (selected) themeColors.onSecondary else themeColors.onSurfaceWeak,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Composable
fun PreviewListItemOneLineCard() {
    // The selection is kept in remembered state, so it lasts across recompositions of the preview.
    // It starts unselected, giving the surface background. The first tap sets it to true and
    // switches the card to the secondary colours, and the next tap switches it back.
    var selected by remember { mutableStateOf(false) }
    PreviewContainer {
        ListItemOneLineCard(
            title = "30",
            titleSecondary = "You pay 25",
            selected = selected,
            onClick = { selected = !selected }
        )
    }
}

@Composable
fun PreviewListItemMultilineCard() {
    var selected by remember { mutableStateOf(false) }
    PreviewContainer {
        // This preview calls the private two-line layout directly, so it shows that layout without
        // going through the subtitle null check.
        ListItemTwoLineCard(
            title = "Title",
            titleSecondary = "2.00",
            subtitle = "Subtitle",
            selected = selected,
            onClick = { selected = !selected }
        )
    }
}
