package com.dormeria.feature.help.base

import dagger.Binds
import dagger.Module

/**
 * Lets Dagger supply DefaultBaseHelpViewModel wherever a BaseHelpViewModel is requested.
 */
@Module
internal abstract class BaseHelpViewModelBinder {

    @Binds
    internal abstract fun bind(implementation: DefaultBaseHelpViewModel): BaseHelpViewModel
}
