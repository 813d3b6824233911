/*
 * Tells whether the night-mode bits of the current resource configuration say night mode is on.
 */
package com.dormeria.ui.screens.main

import android.content.Context
import android.content.res.Configuration

internal fun Context.isDarkThemeOn(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
