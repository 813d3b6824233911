package com.dormeria.ui.screens

/**
 * Lets the screen on top decide whether the navigation drawer can be opened.
 */
interface DrawerBehaviorOverride {
    val drawerLayoutEnabled: Boolean
        get() = true
}
