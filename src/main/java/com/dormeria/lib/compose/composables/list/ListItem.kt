/*
 * Two list composables: ListItem wraps the experimental Material ListItem with a drawable icon.
 * ListCaption draws a heading in the caption style and the theme's weak on-surface colour.
 */
package com.dormeria.lib.compose.composables.list

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dormeria.lib.compose.theme.themeColors

/**
 * A list row with an icon, a text and an optional secondary text below it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    text: @Composable () -> Unit,
    secondaryText: (@Composable () -> Unit)? = null,
    singleLineSecondaryText: Boolean = true,
) {
    // The opt-in on the function covers this experimental Material API. The icon has a null
    // content description, so accessibility services read only the texts. singleLineSecondaryText
    // is passed through and is true by default.
    androidx.compose.material.ListItem(
        modifier = modifier,
        icon = { Icon(painter = painterResource(icon), contentDescription = null) },
        secondaryText = secondaryText,
        singleLineSecondaryText = singleLineSecondaryText,
        text = text,
    )
}

/**
 * The heading above a group of list rows.
 */
@Composable
fun ListCaption(text: String) {
    // 16 dp on the sides and top but only 8 dp below put more space above the caption than between
    // it and the rows under it.
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
        style = MaterialTheme.typography.caption,
        color = themeColors.onSurfaceWeak,
    )
}
