/*
 * Renders one notification as a rounded banner card with a type-specific icon, its title, a
 * height-capped scrollable message and action buttons. The notification type picks the icon and
 * its tint. The composable holds no state beyond the message's scroll position. User actions are
 * passed back to the caller through the two callbacks, so the caller decides what dismissing or
 * opening details actually does.
 */
package com.dormeria.ui.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dormeria.R
import com.dormeria.lib.compose.R as LibR
import com.dormeria.lib.compose.composables.PreviewContainer
import com.dormeria.lib.compose.composables.TextButton
import com.dormeria.lib.compose.theme.themeColors
import com.dormeria.lib.notifications.Notification

@Composable
fun AnnouncementContent(
    notification: Notification,
    onNotificationDismissed: (Notification) -> Unit,
    onAdditionalUrlClicked: (String) -> Unit,
) {

    // INFO, WARNING and ERROR share the warning icon and differ only by tint, while MAINTENANCE
    // gets the build icon with the default tint; the when has no else branch, so a new
    // Notification.Type must be given a pair here.
    val (icon, iconTint) = when (notification.type) {
        Notification.Type.INFO -> R.drawable.ic_warning to LibR.color.bannerIconInfo
        Notification.Type.WARNING -> R.drawable.ic_warning to LibR.color.bannerIconWarning
        Notification.Type.ERROR -> R.drawable.ic_warning to LibR.color.bannerIconError
        Notification.Type.MAINTENANCE -> R.drawable.ic_build to LibR.color.bannerIconDefault
    }
    // Padding comes before clip and background, so the 32dp top and 8dp side margins stay outside
    // the rounded, surface-coloured area.
    Row(
        modifier = Modifier
            .padding(top = 32.dp, start = 8.dp, end = 8.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(themeColors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is decorative (null description) because the title text carries the meaning;
        // its 24dp top padding matches the column's top padding, so the icon lines up with the
        // title.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = colorResource(iconTint),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier,
                text = notification.title,
                style = MaterialTheme.typography.body1,
                color = themeColors.onSurface,
            )
            // heightIn is applied before verticalScroll, so the scroll viewport is capped at
            // 248dp; a longer message scrolls inside the card instead of growing it.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .heightIn(min = 0.dp, max = 248.dp)
                    .verticalScroll(rememberScrollState()),
                text = notification.message,
                style = MaterialTheme.typography.body2,
                color = themeColors.onSurfaceWeak,
            )
            // align(End) places the button row at the right edge of the full-width column.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(
                    text = stringResource(LibR.string.common_dismiss),
                    onClick = { onNotificationDismissed(notification) },
                )
                // The spacer sits inside let, so when there is no URL there is neither a gap nor a
                // details button; clicking passes the non-null URL string to the callback.
                notification.additionalInformationUrl?.let {
                    Spacer(modifier = Modifier.width(28.dp))
                    TextButton(
                        text = stringResource(LibR.string.common_details),
                        onClick = { onAdditionalUrlClicked(it) },
                    )
                }
            }
        }
    }
}

/**
 * The preview shows only a single TextButton inside PreviewContainer, not the announcement card
 * itself.
 */
@Preview
@Composable
fun PreviewAnnouncements() = PreviewContainer {
    TextButton(onClick = {}, text = "hello")
}
