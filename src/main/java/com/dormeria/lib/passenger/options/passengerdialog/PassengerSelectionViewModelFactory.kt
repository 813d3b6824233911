/*
 * Builds the view model through a Dagger component wired with the shared app configuration and
 * this dialog's arguments.
 */
package com.dormeria.lib.passenger.options.passengerdialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dormeria.appconfig.AppConfigurationComponent

internal class PassengerSelectionViewModelFactory(
    private val passengerDialogArguments: PassengerDialogArguments
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so the unchecked cast assumes callers ask for the
        // component's view model type.
        return DaggerPassengerSelectionComponent
            .builder()
            .appConfigurationComponent(AppConfigurationComponent.instance)
            .passengerSelectionModule(PassengerSelectionModule(passengerDialogArguments))
            .build()
            .viewModel as T
    }
}
