/*
 * Compose colour setup. The themeColors getter reads colour resources into a ThemeColors each time
 * it is read during composition. IokiTheme combines those values with further colour resources
 * into Material Colors for MaterialTheme. ThemeColors also carries colours Material Colors has no
 * slot for, such as onSurfaceWeak and switchUncheckedThumb.
 */
package com.dormeria.lib.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.dormeria.lib.compose.R

/**
 * The app's colours for Compose, read from the colour resources, so they follow the day or night
 * configuration like the views do.
 */
@Immutable
class ThemeColors(
    val secondary: Color,
    val onSecondary: Color,
    val surface: Color,
    val onSurface: Color,
    val onSurfaceWeak: Color,
    val onSurfacePrimary: Color,
    val onBackgroundDisabled: Color,
    val switchUncheckedThumb: Color,
    private val light: Boolean,
) {
    /**
     * Exposes the private flag as a function; IokiTheme passes it to Material as isLight.
     */
    fun isLight() = light
}

val themeColors: ThemeColors
    @Composable
    get() = ThemeColors(
        secondary = colorResource(R.color.secondary),
        onSecondary = colorResource(R.color.onSecondary),
        surface = colorResource(R.color.surface),
        onSurface = colorResource(R.color.onSurface),
        onSurfaceWeak = colorResource(R.color.onSurfaceWeak),
        onSurfacePrimary = colorResource(R.color.onSurfacePrimary),
        onBackgroundDisabled = colorResource(R.color.onBackgroundDisabled),
        switchUncheckedThumb = colorResource(R.color.switchUncheckedThumb),
        light = !isSystemInDarkTheme(),
    )

/**
 * Material components inside get the app's colours.
 */
@Composable
fun IokiTheme(content: @Composable () -> Unit) {
    // Read once, so all shared colours come from one ThemeColors.
    val colors = themeColors
    // Primary and secondary also fill the variant slots, and onError reuses the onPrimary colour.
    MaterialTheme(
        colors = Colors(
            primary = colorResource(R.color.primary),
            primaryVariant = colorResource(R.color.primary),
            secondary = colors.secondary,
            secondaryVariant = colors.secondary,
            background = colorResource(R.color.background),
            surface = colors.surface,
            error = colorResource(R.color.error),
            onPrimary = colorResource(R.color.onPrimary),
            onSecondary = colors.onSecondary,
            onBackground = colorResource(R.color.onBackground),
            onSurface = colors.onSurface,
            onError = colorResource(R.color.onPrimary),
            isLight = colors.isLight(),
        ),
        content = content,
    )
}
