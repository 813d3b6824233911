/*
 * Supplies one DefaultDrawerRepository per singleton scope as the DrawerRepository.
 */
package com.dormeria.lib.navigation.drawer

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DrawerModule {
    @Provides
    @Singleton
    fun drawerRepository(): DrawerRepository = DefaultDrawerRepository()
}
