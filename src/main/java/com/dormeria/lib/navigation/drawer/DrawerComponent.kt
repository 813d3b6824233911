/*
 * Exposes the drawer repository; reading instance before it is set throws.
 */
package com.dormeria.lib.navigation.drawer

interface DrawerComponent {
    fun drawerRepo(): DrawerRepository

    companion object {
        /** Set by createAppComponent. */
        lateinit var instance: DrawerComponent
    }
}
