package com.dormeria.ui.screens.account.manage

import androidx.lifecycle.ViewModelProvider

/**
 * The factory that builds the account screen's view model from the app's components.
 */
internal fun appViewModelFactory(): ViewModelProvider.Factory = ManageAccountViewModelFactory()
