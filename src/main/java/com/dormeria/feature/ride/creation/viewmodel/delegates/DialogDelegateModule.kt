/*
 * Makes Dagger supply DefaultDialogDelegate wherever DialogDelegate is requested, with no provider
 * method body.
 */
package com.dormeria.feature.ride.creation.viewmodel.delegates

import dagger.Binds
import dagger.Module

@Module
internal abstract class DialogDelegateModule {
    @Binds
    abstract fun bindDialogDelegate(implementation: DefaultDialogDelegate): DialogDelegate
}
