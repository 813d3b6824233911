/*
 * Binds RootChecker to RootbeerRootChecker, scoped @Singleton so that one checker is shared within
 * the component.
 */
package com.dormeria.lib.root.dagger

import com.dormeria.lib.root.RootChecker
import com.dormeria.lib.root.RootbeerRootChecker
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class RootCheckModule {
    @Binds
    @Singleton
    internal abstract fun bindRootChecker(checker: RootbeerRootChecker): RootChecker
}
