/*
 * Lets Dagger satisfy EditEmailViewModel with DefaultEditEmailViewModel.
 */
package com.dormeria.ui.screens.account.editemail

import dagger.Binds
import dagger.Module

@Module
internal abstract class EditEmailViewModelModule {
    @Binds
    abstract fun provideViewModel(impl: DefaultEditEmailViewModel): EditEmailViewModel
}
