/*
 * Dagger module that supplies DefaultBaseHelpAction wherever a BaseHelpAction is requested.
 */
package com.dormeria.feature.help.base

import dagger.Binds
import dagger.Module

@Module
internal abstract class BaseHelpActionBinder {

    @Binds
    internal abstract fun bind(implementation: DefaultBaseHelpAction): BaseHelpAction
}
